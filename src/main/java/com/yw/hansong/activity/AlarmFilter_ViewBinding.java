/*
 * Binds AlarmFilter's toolbar, spinner, list, refresh layout, form and select-all button to its
 * fields, and sends clicks on select-all and cancel to onViewClicked. unbind reverses all of this
 * and can be called only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;

/**
 * Keeps both click views so unbind can detach their listeners, since only select-all is also
 * stored on the activity.
 */
public class AlarmFilter_ViewBinding implements Unbinder {
  private AlarmFilter target;

  private View viewBtnSelectAll;
  private View viewBtnCancel;

  @UiThread
  public AlarmFilter_ViewBinding(final AlarmFilter target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    // The select-all view is both a field and a click target, so it is looked up once as a plain
    // View and then cast; castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btnSelectAll, "field 'btnSelectAll' and method 'onViewClicked'");
    target.btnSelectAll = Utils.castView(view, R.id.btnSelectAll, "field 'btnSelectAll'", Button.class);
    viewBtnSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cancel is only a click target, so it is kept here for unbind and never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    viewBtnCancel = view;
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
    AlarmFilter target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.recyclerView = null;
    target.srLayout = null;
    target.form = null;
    target.btnSelectAll = null;

    // Listeners are removed so that the released views no longer hold the activity through the
    // anonymous listener classes.
    viewBtnSelectAll.setOnClickListener(null);
    viewBtnSelectAll = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
