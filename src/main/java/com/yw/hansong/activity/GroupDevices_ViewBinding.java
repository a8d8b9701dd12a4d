/*
 * Connects a GroupDevices activity to its layout. The constructor fills the toolbar, empty-state
 * image, RecyclerView and form fields from the source view by ID, and sends taps on the share text
 * to target.onViewClicked through a debouncing listener. unbind undoes all of this and may be
 * called only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class GroupDevices_ViewBinding implements Unbinder {
  private GroupDevices target;

  /**
   * Kept only so unbind can remove its click listener; the activity has no field for this view.
   */
  private View shareView;

  @UiThread
  public GroupDevices_ViewBinding(final GroupDevices target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    // findRequiredView throws with this description if the layout has no tv_share.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    // Repeated quick taps are dropped, so GroupSelectDevice is not launched twice by a double tap.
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
    GroupDevices target = this.target;
    // A second unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivEmpty = null;
    target.recyclerView = null;
    target.form = null;

    // Removing the listener drops the captured target reference held by the anonymous listener.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
