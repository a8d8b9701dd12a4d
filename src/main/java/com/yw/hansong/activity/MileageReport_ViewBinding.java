/*
 * Binds MileageReport's toolbar, right button, progress bar, column chart, form layout and
 * empty-state image from the given root view into the activity's fields, and routes right-button
 * clicks to the activity's onViewClicked. unbind reverses all of this and may run only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class MileageReport_ViewBinding implements Unbinder {
  private MileageReport target;

  /**
   * Held separately so unbind can still detach the click listener after the activity's btnRight
   * field has been nulled.
   */
  private View btnRightView;

  @UiThread
  public MileageReport_ViewBinding(final MileageReport target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up as a plain View first because one view serves both the field and the click
    // listener; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    btnRightView = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageReport target = this.target;
    // A second unbind fails here instead of running again on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnRight = null;
    target.progress = null;
    target.chart = null;
    target.form = null;
    target.ivEmpty = null;

    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
