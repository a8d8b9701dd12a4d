/*
 * Wires GroupShare's layout into its fields and its click handler with ButterKnife. The
 * constructor looks up each required view by id, stores it in the activity's package-visible
 * fields and attaches the share button listener. unbind undoes all of this and may run only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class GroupShare_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private GroupShare target;

    /**
     * Kept so that unbind can detach its click listener.
     */
    private View btnShare;

    @UiThread
    public GroupShare_ViewBinding(final GroupShare target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the
        // layout or the view is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
        target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        btnShare = view;
        // The debouncing listener drops clicks that arrive before the previous one has settled, so
        // a quick double tap calls onViewClicked once.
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
        GroupShare target = this.target;
        // A second call throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.progress = null;
        target.ivQRCode = null;
        target.form = null;

        btnShare.setOnClickListener(null);
        btnShare = null;
    }
}
