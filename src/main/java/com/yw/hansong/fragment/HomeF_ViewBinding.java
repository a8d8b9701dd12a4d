/*
 * Binds HomeF's views from its inflated layout and wires fourteen clickable views to
 * HomeF.onViewClicked, then takes all of that apart in unbind. The constructor finds each view by
 * id in source, casts the ones HomeF keeps to their field types and assigns them on target. Views
 * that only take clicks are kept in private fields so unbind can remove their listeners. unbind
 * nulls target's view fields, detaches every listener and drops the target, and a second call
 * throws IllegalStateException. The constructor is annotated @UiThread and needs the layout
 * already inflated.
 */
package com.yw.hansong.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class HomeF_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; nulled in unbind, which is how a repeated unbind is detected.
   */
  private HomeF target;

  /**
   * Each of these fields holds a view that got a click listener; tv_owner, tv_time and the others
   * with no HomeF field are reachable only here.
   */
  private View viewIvAvatar;

  private View viewBtnLocation;

  private View viewBtnCall;

  private View viewTvOwner;

  private View viewTvTime;

  private View viewBtnRefresh;

  private View viewBtnSatellite;

  private View viewBtnPanorama;

  private View viewBtnShare;

  private View viewBtnDestination;

  private View viewTvAddr;

  private View viewBtnDistance;

  private View viewBtnZoomIn;

  private View viewBtnZoomOut;

  @UiThread
  public HomeF_ViewBinding(final HomeF target, View source) {
    this.target = target;

    View view;
    // view is reused for each clickable lookup: found as a plain View, cast with castView when
    // HomeF keeps it, stored, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together; a view of another type throws
    // IllegalStateException.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    // rlLeft is declared as View, so no cast is needed.
    target.rlLeft = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft'");
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", ImageButton.class);
    viewBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onViewClicked'");
    target.btnCall = Utils.castView(view, R.id.btn_call, "field 'btnCall'", ImageButton.class);
    viewBtnCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    target.tvUnreadChat = Utils.findRequiredViewAsType(source, R.id.tv_unread_chat, "field 'tvUnreadChat'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // tv_owner has no HomeF field, only a click handler, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_owner, "method 'onViewClicked'");
    viewTvOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    viewBtnRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View; HomeF.onViewClicked casts it to CheckBox.
    view = Utils.findRequiredView(source, R.id.btn_satellite, "method 'onViewClicked'");
    viewBtnSatellite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_panorama, "method 'onViewClicked'");
    viewBtnPanorama = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_destination, "method 'onViewClicked'");
    viewBtnDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addr, "method 'onViewClicked'");
    viewTvAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_distance, "method 'onViewClicked'");
    viewBtnDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_in, "method 'onViewClicked'");
    viewBtnZoomIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zoom_out, "method 'onViewClicked'");
    viewBtnZoomOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in HomeF throws NullPointerException.
    target.ivAvatar = null;
    target.progress = null;
    target.tvDeviceName = null;
    target.toolbar = null;
    target.mapContainer = null;
    target.tvRefresh = null;
    target.rlLeft = null;
    target.btnLocation = null;
    target.btnCall = null;
    target.tvUnreadMsg = null;
    target.tvUnreadChat = null;
    target.tvDistance = null;

    // Clearing the listeners drops their references to target, since each anonymous listener
    // captured it.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewBtnLocation.setOnClickListener(null);
    viewBtnLocation = null;
    viewBtnCall.setOnClickListener(null);
    viewBtnCall = null;
    viewTvOwner.setOnClickListener(null);
    viewTvOwner = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
    viewBtnSatellite.setOnClickListener(null);
    viewBtnSatellite = null;
    viewBtnPanorama.setOnClickListener(null);
    viewBtnPanorama = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnDestination.setOnClickListener(null);
    viewBtnDestination = null;
    viewTvAddr.setOnClickListener(null);
    viewTvAddr = null;
    viewBtnDistance.setOnClickListener(null);
    viewBtnDistance = null;
    viewBtnZoomIn.setOnClickListener(null);
    viewBtnZoomIn = null;
    viewBtnZoomOut.setOnClickListener(null);
    viewBtnZoomOut = null;
  }
}
