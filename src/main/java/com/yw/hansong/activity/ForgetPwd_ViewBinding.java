/*
 * Wires the ForgetPwd fields to the views of its layout and routes clicks on the code-request and
 * submit buttons to onViewClicked. The constructor fills every bound field by looking each view up
 * by id. The Utils lookups throw if a required view is absent or of the wrong type. The two
 * clickable views are kept so unbind can clear their listeners. unbind may run only once: a second
 * call throws, because the first sets the target to null.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class ForgetPwd_ViewBinding implements Unbinder {
    private ForgetPwd target;

    /**
     * Held only so unbind can remove the click listeners attached here.
     */
    private View viewBtnGetVori;
    private View viewBtnReg;

    @UiThread
    public ForgetPwd_ViewBinding(final ForgetPwd target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mProgressView = Utils.findRequiredView(source, R.id.com_progressbar, "field 'mProgressView'");
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_get_vori, "field 'btn_get_vori' and method 'onViewClicked'");
        target.btn_get_vori = Utils.castView(view, R.id.btn_get_vori, "field 'btn_get_vori'", Button.class);
        viewBtnGetVori = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_vori_code = Utils.findRequiredViewAsType(source, R.id.et_vori_code, "field 'et_vori_code'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'onViewClicked'");
        target.btnReg = Utils.castView(view, R.id.btn_reg, "field 'btnReg'", Button.class);
        viewBtnReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFormView = Utils.findRequiredView(source, R.id.reg_form, "field 'mFormView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwd target = this.target;
        // Clearing target first makes a repeat call fail at once instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mProgressView = null;
        target.et_email = null;
        target.btn_get_vori = null;
        target.et_vori_code = null;
        target.et_pwd = null;
        target.btnReg = null;
        target.mFormView = null;

        // Removing the listeners drops the anonymous listeners' references to the activity held
        // through target.
        viewBtnGetVori.setOnClickListener(null);
        viewBtnGetVori = null;
        viewBtnReg.setOnClickListener(null);
        viewBtnReg = null;
    }
}
