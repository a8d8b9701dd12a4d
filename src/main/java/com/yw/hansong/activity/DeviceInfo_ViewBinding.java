/*
 * Connects DeviceInfo's annotated fields and its onViewClicked handler to the views of a layout,
 * and removes those links in unbind. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it. Six views also get a debouncing click listener that forwards
 * to onViewClicked. References to those six views are kept only so that unbind can detach their
 * listeners, and a second unbind throws IllegalStateException.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;
import com.yw.hansong.views.CircularImageView;

public class DeviceInfo_ViewBinding implements Unbinder {
  private DeviceInfo target;

  /**
   * Click-bound views kept for unbind. rl_avatar, ll_name and ll_remark have no field in
   * DeviceInfo and are held only here.
   */
  private View viewBtnShare;

  private View viewRlAvatar;

  private View viewLlName;

  private View viewLlRemark;

  private View viewCbFilterLbs;

  private View viewCbFilterWifi;

  /**
   * The findRequired lookups throw when the layout lacks an id, and castView throws when the view
   * has another type. A mismatch between layout and activity therefore fails during binding, not
   * on first use.
   */
  @UiThread
  public DeviceInfo_ViewBinding(final DeviceInfo target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    viewBtnShare = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap does not start two dialogs or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIMEI = Utils.findRequiredViewAsType(source, R.id.tv_IMEI, "field 'tvIMEI'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvIMSI = Utils.findRequiredViewAsType(source, R.id.tv_IMSI, "field 'tvIMSI'", TextView.class);
    target.tvTapeSurplus = Utils.findRequiredViewAsType(source, R.id.tv_tape_surplus, "field 'tvTapeSurplus'", TextView.class);
    target.tvSmsSurplus = Utils.findRequiredViewAsType(source, R.id.tv_sms_surplus, "field 'tvSmsSurplus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_filter_lbs, "field 'cbFilterLbs' and method 'onViewClicked'");
    target.cbFilterLbs = Utils.castView(view, R.id.cb_filter_lbs, "field 'cbFilterLbs'", CheckBox.class);
    viewCbFilterLbs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_filter_wifi, "field 'cbFilterWifi' and method 'onViewClicked'");
    target.cbFilterWifi = Utils.castView(view, R.id.cb_filter_wifi, "field 'cbFilterWifi'", CheckBox.class);
    viewCbFilterWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", SmartRefreshLayout.class);
    // Click-only bindings. The description names only the method because these views have no
    // matching field.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    viewRlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    viewLlRemark = view;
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
    DeviceInfo target = this.target;
    // Clearing target first makes a repeated call fail here, before it reaches fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnShare = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvIMEI = null;
    target.tvModel = null;
    target.tvIMSI = null;
    target.tvTapeSurplus = null;
    target.tvSmsSurplus = null;
    target.cbFilterLbs = null;
    target.cbFilterWifi = null;
    target.tvRemark = null;
    target.form = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewCbFilterLbs.setOnClickListener(null);
    viewCbFilterLbs = null;
    viewCbFilterWifi.setOnClickListener(null);
    viewCbFilterWifi = null;
    viewRlAvatar.setOnClickListener(null);
    viewRlAvatar = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlRemark.setOnClickListener(null);
    viewLlRemark = null;
  }
}
