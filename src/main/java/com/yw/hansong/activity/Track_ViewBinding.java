/*
 * Connects Track's @BindView fields and its onViewClicked handler to the views inside a given root
 * view, and undoes that in unbind. The constructor looks up each required view by id and casts it
 * to its field's type. Each clickable view gets a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and the view is kept in a private field so unbind can detach the listener.
 * unbind nulls every bound field and every held view, and can succeed only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class Track_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null target marks the binding as already released.
   */
  private Track target;

  /**
   * Clickable views are held only so unbind can remove their listeners. btn_location and btn_call
   * are also bound as Track fields; the other clickable views are not.
   */
  private View viewBtnLocation;

  private View viewBtnCall;

  private View viewRlRefresh;

  private View viewCbMapType;

  private View viewBtnNavigation;

  private View viewBtnZoomPanel;

  private View viewBtnRefresh;

  private View viewBtnDistance;

  private View viewBtnZoomIn;

  private View viewBtnZoomOut;

  private View viewBtnPanorama;

  /**
   * Each findRequired call throws when the id is missing from source or has the wrong type, with a
   * message naming the field or method. A layout lacking any of these views therefore fails here,
   * at bind time. Must run on the UI thread.
   */
  @UiThread
  public Track_ViewBinding(final Track target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    // btn_location is looked up once and serves both as the btnLocation field and as a click
    // source. The description string names both uses, for the error message.
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", ImageButton.class);
    viewBtnLocation = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // dispatched, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", ImageButton.class);
    viewBtnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.cb_pop = Utils.findRequiredViewAsType(source, R.id.cb_pop, "field 'cb_pop'", CheckBox.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_status2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.iv_power = Utils.findRequiredViewAsType(source, R.id.iv_power, "field 'iv_power'", ImageView.class);
    target.tv_loc_type = Utils.findRequiredViewAsType(source, R.id.tv_loc_type, "field 'tv_loc_type'", TextView.class);
    target.tv_direction = Utils.findRequiredViewAsType(source, R.id.tv_direction, "field 'tv_direction'", TextView.class);
    target.tv_speed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tv_speed'", TextView.class);
    target.tv_update_time = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tv_update_time'", TextView.class);
    target.tv_gps_time = Utils.findRequiredViewAsType(source, R.id.tv_gps_time, "field 'tv_gps_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // From here on, views are bound for clicks only, so nothing is assigned into Track.
    view = Utils.findRequiredView(source, R.id.rl_refresh, "method 'onViewClicked'");
    viewRlRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_map_type, "method 'onViewClicked'");
    viewCbMapType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigation, "method 'onViewClicked'");
    viewBtnNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_panel, "method 'onViewClicked'");
    viewBtnZoomPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    viewBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_distance, "method 'onViewClicked'");
    viewBtnDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_in, "method 'onViewClicked'");
    viewBtnZoomIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_out, "method 'onViewClicked'");
    viewBtnZoomOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_panorama, "method 'onViewClicked'");
    viewBtnPanorama = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Fields are nulled first; then each click
   * listener is removed before its view reference is dropped, so the views no longer call back
   * into Track.
   */
  @Override
  @CallSuper
  public void unbind() {
    Track target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.mapContainer = null;
    target.tvRefresh = null;
    target.btnLocation = null;
    target.btnCall = null;
    target.tvDistance = null;
    target.cb_pop = null;
    target.ll_bottom = null;
    target.tv_device_name = null;
    target.tv_status = null;
    target.tv_status2 = null;
    target.tv_power = null;
    target.iv_power = null;
    target.tv_loc_type = null;
    target.tv_direction = null;
    target.tv_speed = null;
    target.tv_update_time = null;
    target.tv_gps_time = null;
    target.tv_address = null;

    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
    viewBtnCall.setOnClickListener(null);
    viewBtnCall = null;
    viewRlRefresh.setOnClickListener(null);
    viewRlRefresh = null;
    viewCbMapType.setOnClickListener(null);
    viewCbMapType = null;
    viewBtnNavigation.setOnClickListener(null);
    viewBtnNavigation = null;
    viewBtnZoomPanel.setOnClickListener(null);
    viewBtnZoomPanel = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewBtnDistance.setOnClickListener(null);
    viewBtnDistance = null;
    viewBtnZoomIn.setOnClickListener(null);
    viewBtnZoomIn = null;
    viewBtnZoomOut.setOnClickListener(null);
    viewBtnZoomOut = null;
    viewBtnPanorama.setOnClickListener(null);
    viewBtnPanorama = null;
  }
}
