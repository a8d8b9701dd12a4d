/*
 * Butter Knife binding for NotiSetting. The constructor finds each annotated view in source by id,
 * checks its type, stores it in the activity's package-visible fields and hooks the clickable ones
 * to onViewClicked. The extra view fields exist only so that unbind can remove those listeners
 * later. unbind reverses the constructor, clearing every activity field and listener, and works
 * once; a second call throws. ButterKnife.bind(this) in NotiSetting finds this class by the
 * activity's class name plus the _ViewBinding suffix and runs the constructor.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class NotiSetting_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private NotiSetting target;

  private View viewCbEnable;

  private View viewCbSound;

  private View viewCbVibration;

  private View viewCbSms;

  private View viewCbDnd;

  private View viewRlEnable;

  private View viewRlSound;

  private View viewRlVibration;

  private View viewRlDnd;

  private View viewRlStart;

  private View viewRlEnd;

  private View viewRlSms;

  @UiThread
  public NotiSetting_ViewBinding(final NotiSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is missing from the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are fetched with findRequiredView and cast in a separate step, since the
    // same view is both stored and given a listener. The description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.cb_enable, "field 'cbEnable' and method 'onViewClicked'");
    target.cbEnable = Utils.castView(view, R.id.cb_enable, "field 'cbEnable'", CheckBox.class);
    viewCbEnable = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap toggles and saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sound, "field 'cbSound' and method 'onViewClicked'");
    target.cbSound = Utils.castView(view, R.id.cb_sound, "field 'cbSound'", CheckBox.class);
    viewCbSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_vibration, "field 'cbVibration' and method 'onViewClicked'");
    target.cbVibration = Utils.castView(view, R.id.cb_vibration, "field 'cbVibration'", CheckBox.class);
    viewCbVibration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_sms, "field 'cbSms' and method 'onViewClicked'");
    target.cbSms = Utils.castView(view, R.id.cb_sms, "field 'cbSms'", CheckBox.class);
    viewCbSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_dnd, "field 'cbDnd' and method 'onViewClicked'");
    target.cbDnd = Utils.castView(view, R.id.cb_dnd, "field 'cbDnd'", CheckBox.class);
    viewCbDnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are bound only as fields.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.regForm = Utils.findRequiredViewAsType(source, R.id.reg_form, "field 'regForm'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_enable, "field 'rlEnable' and method 'onViewClicked'");
    target.rlEnable = Utils.castView(view, R.id.rl_enable, "field 'rlEnable'", RelativeLayout.class);
    viewRlEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sound, "field 'rlSound' and method 'onViewClicked'");
    target.rlSound = Utils.castView(view, R.id.rl_sound, "field 'rlSound'", RelativeLayout.class);
    viewRlSound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vibration, "field 'rlVibration' and method 'onViewClicked'");
    target.rlVibration = Utils.castView(view, R.id.rl_vibration, "field 'rlVibration'", RelativeLayout.class);
    viewRlVibration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dnd, "field 'rlDnd' and method 'onViewClicked'");
    target.rlDnd = Utils.castView(view, R.id.rl_dnd, "field 'rlDnd'", RelativeLayout.class);
    viewRlDnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start, "field 'rlStart' and method 'onViewClicked'");
    target.rlStart = Utils.castView(view, R.id.rl_start, "field 'rlStart'", RelativeLayout.class);
    viewRlStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end, "field 'rlEnd' and method 'onViewClicked'");
    target.rlEnd = Utils.castView(view, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    viewRlEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSound = Utils.findRequiredViewAsType(source, R.id.tv_sound, "field 'tvSound'", TextView.class);
    target.tvVibration = Utils.findRequiredViewAsType(source, R.id.tv_vibration, "field 'tvVibration'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    // rl_sms has no field in NotiSetting, so it is looked up only to attach the listener, and its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.rl_sms, "method 'onViewClicked'");
    viewRlSms = view;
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
    NotiSetting target = this.target;
    // Copying target to a local and nulling the field first makes a repeated call fail here,
    // instead of clearing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected along with the layout, even while
    // the activity object lives on.
    target.toolbar = null;
    target.cbEnable = null;
    target.cbSound = null;
    target.cbVibration = null;
    target.cbSms = null;
    target.cbDnd = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.regForm = null;
    target.rlEnable = null;
    target.rlSound = null;
    target.rlVibration = null;
    target.rlDnd = null;
    target.rlStart = null;
    target.rlEnd = null;
    target.tvSound = null;
    target.tvVibration = null;
    target.tvSms = null;

    // Listeners are removed through the saved references because the activity fields are already
    // null. Each anonymous listener holds target, so leaving one in place would keep the activity
    // reachable from its view.
    viewCbEnable.setOnClickListener(null);
    viewCbEnable = null;
    viewCbSound.setOnClickListener(null);
    viewCbSound = null;
    viewCbVibration.setOnClickListener(null);
    viewCbVibration = null;
    viewCbSms.setOnClickListener(null);
    viewCbSms = null;
    viewCbDnd.setOnClickListener(null);
    viewCbDnd = null;
    viewRlEnable.setOnClickListener(null);
    viewRlEnable = null;
    viewRlSound.setOnClickListener(null);
    viewRlSound = null;
    viewRlVibration.setOnClickListener(null);
    viewRlVibration = null;
    viewRlDnd.setOnClickListener(null);
    viewRlDnd = null;
    viewRlStart.setOnClickListener(null);
    viewRlStart = null;
    viewRlEnd.setOnClickListener(null);
    viewRlEnd = null;
    viewRlSms.setOnClickListener(null);
    viewRlSms = null;
  }
}
