/*
 * Binds ShareDevice's toolbar, progress bar, QR image, caption and form, and sends clicks on the
 * share button to ShareDevice.onViewClicked. unbind sets those fields to null and removes the
 * listener; a second unbind throws IllegalStateException.
 */
package com.yw.hansong.activity;

import com.yw.hansong.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareDevice_ViewBinding implements Unbinder {
  private ShareDevice target;

  /**
   * The share button has no field on ShareDevice, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View clickView;

  @UiThread
  public ShareDevice_ViewBinding(ShareDevice target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.ivQRCode, "field 'ivQRCode'", ImageView.class);
    target.tvQRCode = Utils.findRequiredViewAsType(source, R.id.tvQRCode, "field 'tvQRCode'", TextView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    clickView = view;
    // The debouncing listener drops a repeated click that comes before the first one is handled,
    // so a quick double tap calls onViewClicked only once.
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
    ShareDevice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progress = null;
    target.ivQRCode = null;
    target.tvQRCode = null;
    target.form = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
