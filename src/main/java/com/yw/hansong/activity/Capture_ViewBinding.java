/*
 * Binds the Capture screen's camera preview surface, crop frame, toolbar and container to its
 * fields, and sends clicks on the flash-light and gallery buttons to onViewClicked. unbind clears
 * the four fields and both listeners, and throws if called again.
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

public final class Capture_ViewBinding implements Unbinder {
  private Capture target;

  /**
   * The flash-light and gallery views are only click targets, so they are kept here for unbind
   * rather than on the activity.
   */
  private View viewFlashLight;

  private View viewGallery;

  @UiThread
  public Capture_ViewBinding(final Capture target, View source) {
    this.target = target;

    View view;
    // The preview is bound as a SurfaceView; findRequiredViewAsType throws if the view at
    // capture_preview has another type.
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scanContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'scanContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.flash_light, "method 'onViewClicked'");
    viewFlashLight = view;
    // Both buttons share onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery, "method 'onViewClicked'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Capture target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanPreview = null;
    target.scanCropView = null;
    target.toolbar = null;
    target.scanContainer = null;

    // Removing listeners stops the released views from keeping the activity alive through the
    // anonymous listener classes.
    viewFlashLight.setOnClickListener(null);
    viewFlashLight = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
  }
}
