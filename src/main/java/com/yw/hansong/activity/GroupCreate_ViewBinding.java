/*
 * Connects a GroupCreate screen to its layout using ButterKnife's Unbinder contract. The
 * constructor looks up the toolbar, the avatar image and the name text by ID and stores them in
 * the target's fields. It then gives the avatar row, the name row and the next button click
 * handlers, and all three forward to the one target.onViewClicked method, which tells them apart
 * by view ID. The row and button views are kept here only so unbind can later remove their
 * listeners.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class GroupCreate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which sets it to null and relies on
   * that to reject a second call.
   */
  private GroupCreate target;

  private View relaAvatarView;

  private View relaNameView;

  private View btnNextView;

  @UiThread
  public GroupCreate_ViewBinding(final GroupCreate target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // findRequiredView throws, naming this description string, if the layout has no such ID, so a
    // missing row shows up at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.rela_avatar, "method 'onViewClicked'");
    relaAvatarView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_name, "method 'onViewClicked'");
    relaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    GroupCreate target = this.target;
    // The check comes before anything is cleared, so a repeat call throws without changing any
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;

    // Removing the listeners also drops the anonymous listeners that captured target in the
    // constructor.
    relaAvatarView.setOnClickListener(null);
    relaAvatarView = null;
    relaNameView.setOnClickListener(null);
    relaNameView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
