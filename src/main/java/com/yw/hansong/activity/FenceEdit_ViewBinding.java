/*
 * Connects FenceEdit's annotated fields to views in its layout and routes clicks on the search
 * field, right button and add button to FenceEdit.onViewClicked. The constructor looks up each id
 * in the given root view and throws if a view is missing or has the wrong type. unbind undoes
 * every field assignment and listener, and the binding keeps its target until then. A second
 * unbind throws.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class FenceEdit_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear its fields; set to null on the first unbind, which is how a repeated
   * call is detected.
   */
  private FenceEdit target;

  /**
   * Views that received click listeners, kept so unbind can detach them without going back through
   * the target.
   */
  private View viewSearchLocation;
  private View viewBtnRight;
  private View viewBtnAdd;

  @UiThread
  public FenceEdit_ViewBinding(FenceEdit target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search_location, "field 'etSearchLocation' and method 'onViewClicked'");
    target.etSearchLocation = Utils.castView(view, R.id.et_search_location, "field 'etSearchLocation'", EditText.class);
    viewSearchLocation = view;
    // Debounced, so a rapid second tap is dropped rather than reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    viewBtnRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbRadius = Utils.findRequiredViewAsType(source, R.id.sbRadius, "field 'sbRadius'", SeekBar.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.etFenceName = Utils.findRequiredViewAsType(source, R.id.et_fence_name, "field 'etFenceName'", EditText.class);
    target.cbEnable = Utils.findRequiredViewAsType(source, R.id.cb_enable, "field 'cbEnable'", CheckBox.class);
    target.cbEnter = Utils.findRequiredViewAsType(source, R.id.cb_enter, "field 'cbEnter'", CheckBox.class);
    target.cbExit = Utils.findRequiredViewAsType(source, R.id.cb_exit, "field 'cbExit'", CheckBox.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", ImageButton.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", TextView.class);
    target.cb_fence = Utils.findRequiredViewAsType(source, R.id.cb_fence, "field 'cb_fence'", CheckBox.class);
    target.ib_fence = Utils.findRequiredViewAsType(source, R.id.ib_fence, "field 'ib_fence'", ImageButton.class);
    target.iv_circle_marker = Utils.findRequiredViewAsType(source, R.id.iv_circle_marker, "field 'iv_circle_marker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenceEdit target = this.target;
    // Guards against a second call, since the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchLocation = null;
    target.toolbar = null;
    target.btnRight = null;
    target.sbRadius = null;
    target.top = null;
    target.etFenceName = null;
    target.cbEnable = null;
    target.cbEnter = null;
    target.cbExit = null;
    target.mapContainer = null;
    target.circle = null;
    target.progress = null;
    target.form = null;
    target.btnAdd = null;
    target.tvRadius = null;
    target.cb_fence = null;
    target.ib_fence = null;
    target.iv_circle_marker = null;

    // Detaching the listeners means these views no longer reference the binding and, through it,
    // the activity.
    viewSearchLocation.setOnClickListener(null);
    viewSearchLocation = null;
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
