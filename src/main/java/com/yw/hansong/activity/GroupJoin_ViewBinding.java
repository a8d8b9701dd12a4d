/*
 * Wires a GroupJoin screen to its layout. The constructor finds the scan preview, crop area,
 * toolbar and scan container and stores them in the activity's fields. It also routes back-button
 * clicks to the activity's onViewClicked. unbind reverses all of this and may run only once.
 */
package com.yw.hansong.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public final class GroupJoin_ViewBinding implements Unbinder {
  private GroupJoin target;

  /**
   * Keeps the back button so that unbind can detach its click listener later.
   */
  private View view2131297546;

  @UiThread
  public GroupJoin_ViewBinding(final GroupJoin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.scan_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.scan_crop_view, "field 'scanCropView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.scan_container, "field 'scanContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupJoin target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanPreview = null;
    target.scanCropView = null;
    target.toolbar = null;
    target.scanContainer = null;

    view2131297546.setOnClickListener(null);
    view2131297546 = null;
  }
}
