/*
 * Connects StopReport's views to its fields and routes btn_right taps to onViewClicked. The
 * constructor does all lookups at once, and unbind undoes them.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

/**
 * Binds StopReport's views and wires btn_right's click to onViewClicked. unbind() undoes this and
 * may run only once.
 */
public class StopReport_ViewBinding implements Unbinder {
  private StopReport target;

  /**
   * Kept only so unbind can take its click listener off again.
   */
  private View viewBtnRight;

  @UiThread
  public StopReport_ViewBinding(final StopReport target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an IllegalStateException naming the field if the view
    // is missing or of another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    viewBtnRight = view;
    // A debouncing listener drops further taps that arrive before the first one has been handled.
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
    StopReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above and throws instead of running again.
    this.target = null;

    target.toolbar = null;
    target.ivEmpty = null;
    target.form = null;

    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
  }
}
