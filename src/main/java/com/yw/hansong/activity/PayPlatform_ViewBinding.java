/*
 * Attaches PayPlatform's views and its pay-button click handler, and detaches them again. The
 * constructor looks up each required view in the inflated layout, writes it into the activity's
 * fields and wires btn_pay to onViewClicked. unbind reverses all of this and can run only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;
import com.yw.hansong.views.CircularImageView;

public class PayPlatform_ViewBinding implements Unbinder {
    private PayPlatform target;

    private View btnPayView;

    /**
     * Each required lookup fails with an exception naming the field if the layout lacks the id or
     * the view has the wrong type.
     */
    @UiThread
    public PayPlatform_ViewBinding(final PayPlatform target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
        target.tv_expired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tv_expired'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircularImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        // Kept so unbind can remove the click listener after the activity's field has been
        // cleared.
        btnPayView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPlatform target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_sn = null;
        target.tv_expired = null;
        target.tv_content = null;
        target.tv_pay = null;
        target.ivAvatar = null;
        target.btn_pay = null;
        target.recyclerView = null;

        // Removing the listener drops the reference this binding's callback holds to the activity.
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
