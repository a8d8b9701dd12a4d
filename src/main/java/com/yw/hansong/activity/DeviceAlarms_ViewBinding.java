/*
 * Connects DeviceAlarms to its layout as a ButterKnife Unbinder: the constructor fills seven view
 * fields and sends clicks on the right, clear and filter buttons to onViewClicked, which tells
 * them apart by view id. unbind() sets the fields to null, removes the three listeners, and throws
 * if called a second time.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;

public class DeviceAlarms_ViewBinding implements Unbinder {
  private DeviceAlarms target;

  /**
   * The three clickable views are kept here so unbind() can detach their listeners; the filter
   * button has no field on the target.
   */
  private View btnRightView;
  private View btnClearView;
  private View filterView;

  @UiThread
  public DeviceAlarms_ViewBinding(DeviceAlarms target, View view) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progress'", ProgressBar.class);
    target.form = Utils.findRequiredViewAsType(view, R.id.form, "field 'form'", RelativeLayout.class);
    View button;
    // A button that is both a field and a click source is found once as a plain View and then
    // cast, so the same instance gets the listener and fills the typed field; a view of the wrong
    // type makes the cast throw.
    button = Utils.findRequiredView(view, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(button, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    btnRightView = button;
    // The debouncing listener ignores rapid repeat taps before it forwards the view to
    // onViewClicked.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srLayout = Utils.findRequiredViewAsType(view, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    button = Utils.findRequiredView(view, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(button, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click method is bound for the filter button, so it is found without a type.
    button = Utils.findRequiredView(view, R.id.btn_filter, "method 'onViewClicked'");
    filterView = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAlarms target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.form = null;
    target.btnRight = null;
    target.toolbar = null;
    target.srLayout = null;
    target.recyclerView = null;
    target.btnClear = null;

    // Clearing the listeners stops them calling onViewClicked on a target whose fields have just
    // been set to null.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
