/*
 * Connects a Profile to its layout. The constructor looks up each required view by id, stores
 * seven of them in the activity's fields, and gives six views a debounced click listener that
 * forwards to onViewClicked. unbind reverses this by clearing those fields and listeners. target
 * being null marks the bindings as cleared, so a second unbind throws.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

// 绑定个人信息控件
public class Profile_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active; unbind sets it to null.
   */
  private Profile target;

  /**
   * References kept only so that unbind can remove their click listeners.
   */
  private View avatarLayoutView;
  private View nameLayoutView;
  private View phoneNumberLayoutView;
  private View emailLayoutView;
  private View addressLayoutView;
  private View btnLogoutView;

  @UiThread
  public Profile_ViewBinding(final Profile target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType fails with an exception naming the field when the id is
    // missing from the layout or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.avatarLayout, "method 'onViewClicked'");
    avatarLayoutView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // a dialog only once. Every row routes to the same onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameLayout, "method 'onViewClicked'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneNumberLayout, "method 'onViewClicked'");
    phoneNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emailLayout, "method 'onViewClicked'");
    emailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "method 'onViewClicked'");
    btnLogoutView = view;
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
    Profile target = this.target;
    // Throws if unbind was already called, because target is cleared at its first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout once the activity lets go of
    // its bindings.
    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvEmail = null;
    target.tvAddress = null;
    target.form = null;

    // Removing the listeners drops the anonymous listener objects, which hold target.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    phoneNumberLayoutView.setOnClickListener(null);
    phoneNumberLayoutView = null;
    emailLayoutView.setOnClickListener(null);
    emailLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
