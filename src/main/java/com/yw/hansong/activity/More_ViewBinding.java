/*
 * Binds More's toolbar, recycler view and SmartRefreshLayout form from the given root into the
 * activity's fields. There are no click bindings, so unbind only nulls those fields and marks
 * itself cleared.
 */
package com.yw.hansong.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;

public class More_ViewBinding implements Unbinder {
  private More target;

  @UiThread
  public More_ViewBinding(More target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    More target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.form = null;
  }
}
