/*
 * Binds the Command screen's views into its fields and routes clicks on the right-hand button to
 * its onViewClicked method, as a ButterKnife Unbinder. The constructor fills six fields and
 * installs one listener; unbind() reverses both and may be called only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class Command_ViewBinding implements Unbinder {
  private Command target;

  /**
   * Kept only so unbind() can detach the click listener; the button itself is not stored on the
   * target.
   */
  private View btnRightView;

  @UiThread
  public Command_ViewBinding(final Command target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // progress is fetched as a plain View with no type check, unlike the other fields, so any view
    // type with this id is accepted.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "method 'onViewClicked'");
    btnRightView = view;
    // The debouncing listener collapses rapid repeated taps before it forwards the clicked view to
    // the target.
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
    Command target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.ivEmpty = null;
    target.recyclerView = null;
    target.form = null;
    target.tvProgress = null;

    // Removing the listener drops the anonymous class's reference to the target, which setting the
    // fields to null above would not do on its own.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
