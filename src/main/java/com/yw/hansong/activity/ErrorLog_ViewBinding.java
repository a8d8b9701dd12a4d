/*
 * Assigns ErrorLog's toolbar, recycler view and form from the layout by id, and clears them in
 * unbind. There are no click bindings, so only these three fields are touched. A missing id or a
 * wrong view type throws during binding, and a second unbind throws IllegalStateException.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class ErrorLog_ViewBinding implements Unbinder {
  private ErrorLog target;

  @UiThread
  public ErrorLog_ViewBinding(ErrorLog target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorLog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binder as used up before the fields are cleared.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.form = null;
  }
}
