/*
 * Wires About's fields and click handling to the inflated layout: the constructor finds each view
 * by id, stores it in the activity's fields, and routes clicks on the instructions row, the update
 * row and the exit view to the single onViewClicked method. unbind reverses all of this and can
 * run only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;

public class About_ViewBinding implements Unbinder {
  private About target;

  /**
   * Kept only so unbind can detach the click listeners set here.
   */
  private View appInstructionsView;
  private View checkUpdateView;
  private View exitView;

  @UiThread
  public About_ViewBinding(About target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_app_instructions, "field 'rlAppInstructions' and method 'onViewClicked'");
    target.rlAppInstructions = Utils.castView(view, R.id.rl_app_instructions, "field 'rlAppInstructions'", RelativeLayout.class);
    appInstructionsView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
    target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", SmartRefreshLayout.class);
    // The exit view has no field in About; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.exit, "method 'onViewClicked'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    About target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.rlAppInstructions = null;
    target.rlCheckUpdate = null;
    target.form = null;

    // Removing the listeners stops the views from holding a reference to the About instance
    // through the anonymous classes.
    appInstructionsView.setOnClickListener(null);
    appInstructionsView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
