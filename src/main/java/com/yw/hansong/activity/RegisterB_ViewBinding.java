/*
 * Binds RegisterB's toolbar and sends clicks on the login button to RegisterB.onViewClicked.
 * unbind sets the toolbar field to null and removes that listener, and it throws if called a
 * second time.
 */
package com.yw.hansong.activity;

import com.yw.hansong.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterB_ViewBinding implements Unbinder {
  private RegisterB target;

  /**
   * Holds the login button, which has no field on RegisterB, so unbind can remove its click
   * listener.
   */
  private View view;

  @UiThread
  public RegisterB_ViewBinding(RegisterB target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    this.view = view;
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
    RegisterB target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view.setOnClickListener(null);
    view = null;
  }
}
