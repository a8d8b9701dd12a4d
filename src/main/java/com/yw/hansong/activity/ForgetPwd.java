/*
 * Drives a password-reset screen: the user enters an email, asks for a verification code, then
 * enters the code and a new password. Button clicks and keyboard actions call into
 * ForgetPwdPresenter, which reads the fields back through getEmail, getCode and getPassword. It
 * reports back through the view callbacks for field errors, loading, a sent code or a finished
 * reset. After a code is sent, a 180-second CountdownHelper keeps the request button disabled and
 * shows the seconds left, and if it ends with the code field still blank an error dialog appears.
 * A successful reset posts a PositionHolder event and closes the screen.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.entry.PositionHolder;
import com.yw.hansong.mvp.presenter.ForgetPwdPresenter;
import com.yw.hansong.mvp.view.DeviceView2;
import com.yw.hansong.utils.CountdownHelper;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ForgetPwd extends BActivity implements DeviceView2, CountdownHelper.CountdownListener {
    private ForgetPwdPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.com_progressbar)
    View mProgressView;
    @BindView(R.id.et_email)
    AutoCompleteTextView et_email;
    @BindView(R.id.btn_get_vori)
    Button btn_get_vori;
    @BindView(R.id.et_vori_code)
    EditText et_vori_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.btn_reg)
    Button btnReg;
    @BindView(R.id.reg_form)
    View mFormView;

    private BActivity activity;

    /**
     * Built in onCreate and started from onCodeSent; it reports back through onTick2 and
     * onFinish2, which this class implements as its listener.
     */
    CountdownHelper countDownTimer;

    /**
     * Kept so that a new call can dismiss a dialog still on screen before showing another, leaving
     * at most one visible.
     */
    ConfirmDialogFragment voriErrorDialog;
    private void showVoriErrorDialog() {
        if (voriErrorDialog != null) {
            if (voriErrorDialog.showing) {
                voriErrorDialog.dismiss();
            }
        }
        voriErrorDialog = new ConfirmDialogFragment(activity, R.string.dialog_title_tip, R.string.dialog_msg_code_error);
        voriErrorDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
            // The confirm listener is empty; the dialog only informs the user and starts no
            // further action.
            @Override
            public void onClick() {

            }
        });
        voriErrorDialog.show(getSupportFragmentManager(), "VoriError");
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    /**
     * 转圈FLAG
     */
    private void animateProgress(final boolean show) {
        // The platform's short animation duration is used for both fades, so the form and the
        // spinner cross-fade in step.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set before each fade starts and set again in onAnimationEnd, so each view
        // ends in the state matching show whatever alpha the animation reaches.
        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mFormView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mFormView.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });
        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void setCodeError(String str) {
        this.et_vori_code.setError(str);
        this.et_vori_code.requestFocus();
    }

    @Override
    public void onResetSuccess() {
        // Posts PositionHolder(1) for any EventBus subscriber before closing; the value is passed
        // through unchanged.
        EventBus.getDefault().post(new PositionHolder(1));
        this.finish();
    }


    @Override
    public void onCodeSent() {
        ToastUtils.showResToast(R.string.send_vericaton_code);
        // Starting the countdown and disabling the button together stops a second code request
        // until onFinish2 re-enables the button.
        this.countDownTimer.start();
        this.btn_get_vori.setEnabled(false);
    }

    @Override
    public void setEmailError(String errorStr) {
        this.et_email.setError(errorStr);
        this.et_email.requestFocus();
    }

    @Override
    public void setPasswordError(String str) {
        this.et_pwd.setError(str);
        this.et_pwd.requestFocus();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        ButterKnife.bind(this);
        activity = this;

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPwd.this.finish();
            }
        });

        // Enter on the email field moves focus to the code field with the cursor at its end;
        // returning false lets the default editor-action handling run as well.
        this.et_email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ForgetPwd.this.et_vori_code.requestFocus();
                ForgetPwd.this.et_vori_code.setSelection(ForgetPwd.this.et_vori_code.getText().toString().length());
                return false;
            }
        });

        this.et_vori_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ForgetPwd.this.et_pwd.requestFocus();
                ForgetPwd.this.et_pwd.setSelection(ForgetPwd.this.et_pwd.getText().toString().length());
                return false;
            }
        });

        this.et_pwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the custom login action or IME Done submits; any other action returns false
                // and keeps the default behaviour.
                if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                    ForgetPwd.this.presenter.submitReset();
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // With HIDE_NOT_ALWAYS, toggleSoftInput hides the soft keyboard after the
                    // submit.
                    inputmanger.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });

        // 180000 ms total with a 1000 ms step: 180 one-second ticks before onFinish2.
        this.countDownTimer = new CountdownHelper(180000L, 1000L);
        this.countDownTimer.setListener(this);

        this.presenter = new ForgetPwdPresenter(this);
    }


    @OnClick({R.id.btn_reg, R.id.btn_get_vori})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reg:
                presenter.submitReset();
                break;
            case R.id.btn_get_vori:
                presenter.requestCode();
                break;
        }
    }



    @Override
    public void onFinish2() {
        // Re-enables code requests under a resend label; if the code field is still blank after
        // the full wait, showVoriErrorDialog warns the user.
        btn_get_vori.setText(R.string.resend);
        btn_get_vori.setEnabled(true);
        if (TextUtils.isEmpty(et_vori_code.getText().toString().trim()))
            showVoriErrorDialog();
    }

    @Override
    public void onTick2(String millisUntilFinished, long finished) {
        // The remaining time arrives as a ready-made string and the unit string is appended, so a
        // value of 42 shows as 42 followed by the seconds label.
        btn_get_vori.setText(millisUntilFinished + getString(R.string.second));
    }

    @Override
    public String getCode() {
        // Values are trimmed, so input of only spaces reaches the presenter as an empty string.
        return this.et_vori_code.getText().toString().trim();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showTextToast(msg);
    }

    @Override
    public void showLoading(boolean show) {
        animateProgress(show);
    }

    @Override
    public String getEmail() {
        return this.et_email.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return this.et_pwd.getText().toString().trim();
    }

}
