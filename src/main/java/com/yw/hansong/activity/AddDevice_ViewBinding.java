/*
 * Binds the AddDevice activity's views and its add button to fields and a click handler on the
 * activity, then undoes those bindings in unbind. The constructor must run after the activity's
 * layout is inflated, because each lookup is done by resource id under the given source view.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

/**
 * Keeps the target and the add button so that unbind can clear the activity's fields and detach
 * the listener that the constructor attached.
 */
public class AddDevice_ViewBinding implements Unbinder {
  private AddDevice target;

  private View viewBtnAddDevice;

  @UiThread
  public AddDevice_ViewBinding(final AddDevice target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout without any of these views fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressView'", ProgressBar.class);
    target.et_device_name = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'et_device_name'", EditText.class);
    target.et_IMEI = Utils.findRequiredViewAsType(source, R.id.et_IMEI, "field 'et_IMEI'", EditText.class);
    target.mFormView = Utils.findRequiredViewAsType(source, R.id.adFrame, "field 'mFormView'", ScrollView.class);
    // The add button is only needed as a click target, so no activity field is set for it; the
    // view is kept in viewBtnAddDevice for unbind.
    view = Utils.findRequiredView(source, R.id.btnAddDevice, "method 'onViewClicked'");
    viewBtnAddDevice = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the add handler does not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevice target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mProgressView = null;
    target.et_device_name = null;
    target.et_IMEI = null;
    target.mFormView = null;

    viewBtnAddDevice.setOnClickListener(null);
    viewBtnAddDevice = null;
  }
}
