/*
 * Connects AlarmF to its inflated layout: the constructor finds each view by id, casts it to the
 * field's type and stores it in the fragment, and gives btnRight, btnClear and btnFilter click
 * listeners that forward to onViewClicked. The three clickable views are kept in fields so unbind
 * can detach their listeners later. unbind clears every bound field in the fragment and can run
 * only once.
 */
package com.yw.hansong.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class AlarmF_ViewBinding implements Unbinder {
  private AlarmF target;

  private View viewBtnRight;

  private View viewBtnClear;

  private View viewBtnFilter;

  @UiThread
  public AlarmF_ViewBinding(final AlarmF target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    // Throws with a message naming the field and method when the id is missing, and castView does
    // the same when the view has another type.
    view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", ImageButton.class);
    viewBtnRight = view;
    // DebouncingOnClickListener drops clicks that follow another in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    // btnFilter has no field in AlarmF; only its listener is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onViewClicked'");
    viewBtnFilter = view;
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
    AlarmF target = this.target;
    // target is nulled next, so a second unbind throws here rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.form = null;
    target.btnRight = null;
    target.toolbar = null;
    target.srLayout = null;
    target.recyclerView = null;
    target.btnClear = null;
    target.etKeyword = null;

    // Listeners come off the stored views because the fragment's fields were cleared above.
    viewBtnRight.setOnClickListener(null);
    viewBtnRight = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
  }
}
