/*
 * Binds the registration screen's views into RegisterA's fields and sends clicks on its two
 * buttons to one handler. The constructor looks up each view by id in source and casts it to the
 * type of its field. It also keeps the two button views in fields of its own. unbind later clears
 * the target's fields and removes those listeners. The bound views are usable only between the
 * constructor and unbind, and unbind may run only once.
 */
package com.yw.hansong.activity;

import com.yw.hansong.R;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterA_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private RegisterA target;

  /**
   * Held apart from target.btn_get_vori so unbind can still remove the listener after that field
   * has been set to null.
   */
  private View btnGetVoriView;

  private View btnRegView;

  @UiThread
  public RegisterA_ViewBinding(RegisterA target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.mProgressView, "field 'mProgressView'");
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AutoCompleteTextView.class);
    // Looked up without a type first because the same view is needed twice: cast to Button for the
    // field, and as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_vori, "field 'btn_get_vori' and method 'onViewClicked'");
    target.btn_get_vori = Utils.castView(view, R.id.btn_get_vori, "field 'btn_get_vori'", Button.class);
    btnGetVoriView = view;
    // Both buttons call the same onViewClicked, so RegisterA has to tell them apart by the clicked
    // view's id. The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_vori_code = Utils.findRequiredViewAsType(source, R.id.et_vori_code, "field 'et_vori_code'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnReg, "field 'btnReg' and method 'onViewClicked'");
    target.btnReg = Utils.castView(view, R.id.btnReg, "field 'btnReg'", Button.class);
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFormView = Utils.findRequiredView(source, R.id.mFormView, "field 'mFormView'");
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    target.cb_privacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cb_privacy'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterA target = this.target;
    // A second unbind call fails here with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mProgressView = null;
    target.et_email = null;
    target.btn_get_vori = null;
    target.et_vori_code = null;
    target.et_pwd = null;
    target.btnReg = null;
    target.mFormView = null;
    target.tvPrivacy = null;
    target.cb_privacy = null;

    btnGetVoriView.setOnClickListener(null);
    btnGetVoriView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
  }
}
