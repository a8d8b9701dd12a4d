/*
 * Binds the toolbar of a Pay screen and sends clicks on two text views, tv_pay_center and
 * tv_pay_record, to the target's single onViewClicked method. That method tells them apart by view
 * id. unbind() clears the toolbar field, removes both listeners and throws if it is called a
 * second time.
 */
package com.yw.hansong.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class Pay_ViewBinding implements Unbinder {
    private Pay target;

    /**
     * Holds the tv_pay_center view. The field is not read again until unbind() detaches its
     * listener.
     */
    private View viewRbBtnAli;
    /**
     * Holds the tv_pay_record view, kept only so its listener can be removed on unbind.
     */
    private View viewRbBtnWx;

    @UiThread
    public Pay_ViewBinding(final Pay target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // These views get no target field, so only the click wiring refers to them.
        view = Utils.findRequiredView(source, R.id.tv_pay_center, "method 'onViewClicked'");
        viewRbBtnAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_record, "method 'onViewClicked'");
        viewRbBtnWx = view;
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
        Pay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;

        viewRbBtnAli.setOnClickListener(null);
        viewRbBtnAli = null;
        viewRbBtnWx.setOnClickListener(null);
        viewRbBtnWx = null;
    }
}
