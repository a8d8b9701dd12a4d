/*
 * Connects Login's layout to the activity with ButterKnife. The constructor finds each required
 * view by id and stores it in Login's package-visible fields. It gives five clickable views
 * (login, register, forgot password, bt_reg and menu) debounced listeners, and all of them call
 * Login.onViewClicked, where the view id picks the action. unbind clears the fields and detaches
 * the listeners, and may run only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class Login_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a repeat call is detected.
     */
    private Login target;

    /**
     * Each clickable view is kept only so that unbind can remove its listener and drop the
     * reference.
     */
    private View btnLogin;
    private View btnRegister;
    private View tvForgetPwd;
    private View btReg;
    private View btnMenu;

    @UiThread
    public Login_ViewBinding(final Login target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name when the id is absent from the
        // layout or the view is not of the given class. A layout change therefore breaks binding
        // at once instead of leaving a null field.
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.mProgressView, "field 'mProgressView'", ProgressBar.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AutoCompleteTextView.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.cb_rem = Utils.findRequiredViewAsType(source, R.id.cb_rem, "field 'cb_rem'", CheckBox.class);
        target.mLoginFormView = Utils.findRequiredViewAsType(source, R.id.login_form, "field 'mLoginFormView'", ScrollView.class);
        target.emailLoginForm = Utils.findRequiredViewAsType(source, R.id.email_login_form, "field 'emailLoginForm'", LinearLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        target.cb_privacy = Utils.findRequiredViewAsType(source, R.id.cb_privacy, "field 'cb_privacy'", CheckBox.class);
        // One onViewClicked handles all five views; each listener passes the clicked view, so
        // Login tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        btnLogin = view;
        // The debouncing listener drops a click that follows another before the first has been
        // handled, so a double tap on login starts one attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
        btnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        tvForgetPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_reg, "method 'onViewClicked'");
        btReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_menu, "method 'onViewClicked'");
        btnMenu = view;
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
        Login target = this.target;
        // A second unbind throws IllegalStateException, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressView = null;
        target.et_username = null;
        target.et_pwd = null;
        target.cb_rem = null;
        target.mLoginFormView = null;
        target.emailLoginForm = null;
        target.tvVersion = null;
        target.tvPrivacy = null;
        target.cb_privacy = null;

        // Listeners are removed before the views are dropped, so the views no longer hold
        // callbacks into the activity.
        btnLogin.setOnClickListener(null);
        btnLogin = null;
        btnRegister.setOnClickListener(null);
        btnRegister = null;
        tvForgetPwd.setOnClickListener(null);
        tvForgetPwd = null;
        btReg.setOnClickListener(null);
        btReg = null;
        btnMenu.setOnClickListener(null);
        btnMenu = null;
    }
}
