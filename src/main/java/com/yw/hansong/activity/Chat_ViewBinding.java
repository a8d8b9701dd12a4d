/*
 * Connects the Chat screen's fields to the views in its layout and wires their clicks. The
 * constructor looks up each id in the given root view, casts it and stores it on the target. Seven
 * of the views also get a debouncing click listener that forwards to target.onViewClicked, and
 * those views are kept in private fields. unbind reverses all of this and can run only once, since
 * it clears target first and throws if target is already null.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;
import com.yw.hansong.chatutils.RecordButton;

public class Chat_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, which treats that null as the sign that the
   * bindings were already cleared.
   */
  private Chat target;

  /**
   * Views that received a click listener, kept so unbind can detach the listener after the
   * target's own fields are nulled; without them these views would still hold listeners that
   * reference the Chat.
   */
  private View btnRightView;
  private View btnLeftView;
  private View btnRecordAView;
  private View btnRecordBView;
  private View chatLeftView;
  private View chatRightView;
  private View btnClearView;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is missing from source, or a
   * view is not of the requested class, Butter Knife's Utils throws, and the quoted description
   * (for example "field 'btnRight'") names the field in that error, so binding fails as a whole
   * instead of leaving nulls.
   */
  @UiThread
  public Chat_ViewBinding(final Chat target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, remembered
    // in its private field and given its listener.
    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_page, "field 'progress'", ProgressBar.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views bound to both a field and a click method are found as a plain View first, so the
    // listener goes on the same object that castView stores.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    btnRightView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All seven clickable views call the
    // one onViewClicked, so Chat must tell them apart by the view passed in, for instance by its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", ImageButton.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.llBtnRecord = Utils.findRequiredViewAsType(source, R.id.ll_btn_record, "field 'llBtnRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_record_a, "field 'btnRecordA' and method 'onViewClicked'");
    target.btnRecordA = Utils.castView(view, R.id.btn_record_a, "field 'btnRecordA'", Button.class);
    btnRecordAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record_b, "field 'btnRecordB' and method 'onViewClicked'");
    target.btnRecordB = Utils.castView(view, R.id.btn_record_b, "field 'btnRecordB'", Button.class);
    btnRecordBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proRecord = Utils.findRequiredViewAsType(source, R.id.progress_record, "field 'proRecord'", ProgressBar.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", RecordButton.class);
    view = Utils.findRequiredView(source, R.id.chat_left, "field 'chatLeft' and method 'onViewClicked'");
    target.chatLeft = Utils.castView(view, R.id.chat_left, "field 'chatLeft'", ImageButton.class);
    chatLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_right, "field 'chatRight' and method 'onViewClicked'");
    target.chatRight = Utils.castView(view, R.id.chat_right, "field 'chatRight'", ImageButton.class);
    chatRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoVoice = Utils.findRequiredViewAsType(source, R.id.tv_no_voice, "field 'tvNoVoice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.chatBottom = Utils.findRequiredViewAsType(source, R.id.chat_bottom, "field 'chatBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVr = Utils.findRequiredViewAsType(source, R.id.ll_voice_require, "field 'llVr'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Chat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 bound fields are cleared, including the seven clickable ones, whose View references
    // then remain only in this binding's private fields until the listeners are removed below.
    target.progress = null;
    target.form = null;
    target.toolbar = null;
    target.btnRight = null;
    target.btnLeft = null;
    target.etText = null;
    target.rlRecord = null;
    target.llBtnRecord = null;
    target.btnRecordA = null;
    target.btnRecordB = null;
    target.proRecord = null;
    target.btnVoice = null;
    target.chatLeft = null;
    target.chatRight = null;
    target.tvNoVoice = null;
    target.recyclerView = null;
    target.srLayout = null;
    target.chatBottom = null;
    target.btnClear = null;
    target.llVr = null;
    target.tvTitle = null;
    target.bottom = null;

    // Removing each listener before dropping the reference stops these views from calling back
    // into a Chat that has been unbound.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRecordAView.setOnClickListener(null);
    btnRecordAView = null;
    btnRecordBView.setOnClickListener(null);
    btnRecordBView = null;
    chatLeftView.setOnClickListener(null);
    chatLeftView = null;
    chatRightView.setOnClickListener(null);
    chatRightView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
  }
}
