/*
 * Wires the CommandRecord screen's views to its fields and clears them again, as a ButterKnife
 * Unbinder: the constructor looks up five views in the given root and assigns them, and unbind()
 * sets them to null so the screen no longer holds them.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;

public class CommandRecord_ViewBinding implements Unbinder {
  private CommandRecord target;

  @UiThread
  public CommandRecord_ViewBinding(CommandRecord target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all five views.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandRecord target = this.target;
    // A second unbind() call finds target already null and throws, so unbind must run at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.form = null;
    target.toolbar = null;
    target.srLayout = null;
    target.recyclerView = null;
  }
}
