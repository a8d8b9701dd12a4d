/*
 * Binds the views of a PayRecord screen into the target's fields and routes clicks on its pay
 * button to the target's onViewClicked. The constructor looks up each id in the source view and
 * casts the result to the field's type. unbind() undoes that work and may run only once per
 * binding. The target's fields are usable from the end of the constructor until unbind() is
 * called.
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

public class PayRecord_ViewBinding implements Unbinder {
    private PayRecord target;

    /**
     * Kept apart from target.btn_pay so unbind() can still detach the listener after it has nulled
     * the target's fields.
     */
    private View viewBtnPay;

    @UiThread
    public PayRecord_ViewBinding(final PayRecord target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircularImageView.class);
        // The view is fetched uncast here because it serves two uses: the cast goes into the
        // field, and the listener goes on the raw view. The description string names both uses in
        // the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        viewBtnPay = view;
        // The debouncing listener drops rapid repeat taps, so one tap leads to one onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayRecord target = this.target;
        // A second unbind() call sees the null target and fails loudly instead of quietly clearing
        // a reused screen.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_sn = null;
        target.tv_count = null;
        target.tv_pay = null;
        target.ivAvatar = null;
        target.btn_pay = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class's reference to the target, so the view
        // no longer holds on to the screen.
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
    }
}
