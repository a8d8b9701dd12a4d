/*
 * Binds ModifyPwd's toolbar, progress bar, three password fields, submit button and form scroll
 * view from the given root into the activity's fields. Submit clicks go to onViewClicked through a
 * debouncing listener, and unbind clears everything once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.Button;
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

public class ModifyPwd_ViewBinding implements Unbinder {
  private ModifyPwd target;

  /**
   * Held so unbind can remove the submit listener, which keeps a reference to the activity.
   */
  private View btnSubmitView;

  @UiThread
  public ModifyPwd_ViewBinding(final ModifyPwd target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, if the layout lacks the id or the view
    // has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPwd target = this.target;
    // Clearing target first makes any later unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.btnSubmit = null;
    target.form = null;

    // Detaching the listener drops its hold on the activity once the fields are cleared.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
