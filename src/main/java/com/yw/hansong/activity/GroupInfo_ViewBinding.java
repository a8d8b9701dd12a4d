/*
 * Connects GroupInfo to its layout. The constructor assigns the toolbar, avatar, name, member row
 * and delete button fields by ID. It also connects six clickable views (the delete button and the
 * avatar, name, member-count, share and devices rows) to target.onViewClicked through debouncing
 * listeners, and keeps each view so unbind can remove its listener. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;
import com.yw.hansong.views.CircularImageView;

public class GroupInfo_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is what makes a second unbind fail.
   */
  private GroupInfo target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View btnDelView;

  private View relaAvatarView;

  private View relaNameView;

  private View relaGroupNumView;

  private View relaShareView;

  private View relaDevicesView;

  @UiThread
  public GroupInfo_ViewBinding(final GroupInfo target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircularImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llMembers = Utils.findRequiredViewAsType(source, R.id.ll_members, "field 'llMembers'", LinearLayout.class);
    // btn_del is both a field and a click target, so it is looked up once as a View for the
    // listener and cast separately to Button for the field; castView throws with the description
    // if it is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelView = view;
    // Quick repeated taps are dropped, so a double tap does not open the delete dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_avatar, "method 'onViewClicked'");
    relaAvatarView = view;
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
    view = Utils.findRequiredView(source, R.id.rela_group_num, "method 'onViewClicked'");
    relaGroupNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_share, "method 'onViewClicked'");
    relaShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_devices, "method 'onViewClicked'");
    relaDevicesView = view;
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
    GroupInfo target = this.target;
    // The check runs before anything is cleared, so a repeat call throws without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.llMembers = null;
    target.btnDel = null;

    // Removing each listener drops the anonymous listener that captured target, so nothing tied to
    // the old view tree still points to the activity.
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    relaAvatarView.setOnClickListener(null);
    relaAvatarView = null;
    relaNameView.setOnClickListener(null);
    relaNameView = null;
    relaGroupNumView.setOnClickListener(null);
    relaGroupNumView = null;
    relaShareView.setOnClickListener(null);
    relaShareView = null;
    relaDevicesView.setOnClickListener(null);
    relaDevicesView = null;
  }
}
