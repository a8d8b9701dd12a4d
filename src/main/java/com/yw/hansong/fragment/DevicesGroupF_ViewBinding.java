/*
 * Connects the fragment's fields and click handlers to the inflated layout, following the
 * ButterKnife view binding pattern. The constructor fills each bound field by id and attaches
 * click listeners for the scan and refresh icons. unbind reverses this and may run only once.
 */
package com.yw.hansong.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;

public class DevicesGroupF_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private DevicesGroupF target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewScan;

  private View viewRefresh;

  @UiThread
  public DevicesGroupF_ViewBinding(final DevicesGroupF target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.elv, "field 'elv'", ExpandableListView.class);
    target.rbtnAll = Utils.findRequiredViewAsType(source, R.id.rbtnAll, "field 'rbtnAll'", AppCompatRadioButton.class);
    target.rbtnOnline = Utils.findRequiredViewAsType(source, R.id.rbtnOnline, "field 'rbtnOnline'", AppCompatRadioButton.class);
    target.rbtnOffline = Utils.findRequiredViewAsType(source, R.id.rbtnOffline, "field 'rbtnOffline'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'onViewClicked'");
    viewScan = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'onViewClicked'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesGroupF target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.rg = null;
    target.toolbar = null;
    target.srLayout = null;
    target.elv = null;
    target.rbtnAll = null;
    target.rbtnOnline = null;
    target.rbtnOffline = null;

    // Removing the listeners drops the views' references back to the fragment.
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
