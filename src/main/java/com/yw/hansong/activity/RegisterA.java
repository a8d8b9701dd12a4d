/*
 * First registration step, where the user enters email, verification code and password. The
 * presenter reads these through the trimmed getters, reports field errors through the set*Error
 * methods, and moves on to RegisterB through openRegisterB. A code request calls
 * presenter.sendCode; onCodeSent then disables the button and starts countdownTimer. Its onTick2
 * rewrites the button text and its onFinish2 restores the button, with a warning if no code was
 * entered. Registering needs the privacy box checked, otherwise a notice dialog that cannot be
 * cancelled is shown. showLoading swaps the form and the progress view with a fade.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.mvp.presenter.RegisterPresenter;
import com.yw.hansong.mvp.view.ProfileEditView;
import com.yw.hansong.utils.CountdownHelper;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.ToastUtils;

// 用户注册页面
public class RegisterA extends BActivity implements ProfileEditView, CountdownHelper.CountdownListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private BActivity hostActivity;          // 当前操作的Activity
    @BindView(R.id.btnReg)
    Button btnReg;                  // 注册按钮
    @BindView(R.id.et_email)
    AutoCompleteTextView et_email;  // 邮箱
    @BindView(R.id.et_vori_code)
    EditText et_vori_code;          // 验证码
    @BindView(R.id.et_pwd)
    EditText et_pwd;                // 密码
    @BindView(R.id.btn_get_vori)
    Button btn_get_vori;            // 获取验证码按钮
    /**
     * Drives the resend cooldown of btn_get_vori through the onTick2 and onFinish2 callbacks.
     */
    CountdownHelper countdownTimer;
    ConfirmDialogFragment errorDialog;
    private RegisterPresenter presenter;
    @BindView(R.id.cb_privacy)
    CheckBox cb_privacy;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;
    @BindView(R.id.mFormView)
    View mFormView;
    @BindView(R.id.mProgressView)
    View mProgressView;

    private void showVoriErrorDialog() {
        // An earlier dialog is dismissed only while it is still showing, and then replaced with a
        // new one.
        if (errorDialog != null) {
            if (errorDialog.showing)
                errorDialog.dismiss();
        }
        errorDialog = new ConfirmDialogFragment(hostActivity,
                R.string.reminder, R.string.vori_error);
        errorDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
            @Override
            public void onClick() {
                // Confirming puts fixed text into the code field and hides the loginErrorTips
                // view.
                et_vori_code.setText("****");
                findViewById(R.id.loginErrorTips).setVisibility(View.GONE);
            }
        });
        errorDialog.show(getSupportFragmentManager(), "VoriError");
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void setFormLoading(final boolean loading) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // The visibility is set before the fade and set again in onAnimationEnd for the same
        // loading value. A form being hidden disappears at once, while the progress view is
        // visible from the start of its fade-in.
        mFormView.setVisibility(loading ? View.GONE : View.VISIBLE);
        mFormView.animate().setDuration(shortAnimTime).alpha(
                loading ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFormView.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                loading ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void setCodeError(String msg) {
        // setError shows the inline message, and requestFocus moves the cursor to that field so
        // the message appears.
        et_vori_code.setError(msg);
        et_vori_code.requestFocus();
    }

    @Override
    public void onCodeSent() {
        ToastUtils.showResToast(R.string.voriSend);
        // The button stays disabled until onFinish2 enables it again at the end of the countdown.
        countdownTimer.start();
        btn_get_vori.setEnabled(false);
    }

    @Override
    public void setEmailError(String msg) {
        et_email.setError(msg);
        et_email.requestFocus();
    }

    @Override
    public void setPasswordError(String msg) {
        et_pwd.setError(msg);
        et_pwd.requestFocus();
    }



    @Override
    public void openRegisterB() {
        startActivity(new Intent(hostActivity, RegisterB.class));
        // Finishing here means pressing back in RegisterB does not return to this step.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_a);
        ButterKnife.bind(this);
        hostActivity = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });           // 标题监听
        et_email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  // 用户行为的回调函数
                // Any editor action on the email field moves focus to the code field with the
                // caret at its end. Returning false lets default handling continue.
                et_vori_code.requestFocus();
                et_vori_code.setSelection(et_vori_code.getText().toString().length());
                return false;
            }
        });               // 用户邮箱监听
        et_vori_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                et_pwd.requestFocus();
                et_pwd.setSelection(et_pwd.getText().toString().length());
                return false;
            }
        });                    // 验证码监听
        et_pwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // The register action id or IME done runs the same path as tapping btnReg, then
                // toggles the soft keyboard to hide it.
                if (id == R.id.register || id == EditorInfo.IME_ACTION_DONE) {
                    onViewClicked(btnReg);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);  // 隐藏输入法
                    return true;
                }
                return false;
            }
        });
        // The duration and tick interval go to CountdownHelper, and this activity receives its
        // callbacks.
        countdownTimer = new CountdownHelper(180000, 1000);
        countdownTimer.setListener(this);
        presenter = new RegisterPresenter(this);
        // LinkMovementMethod makes the links in the HTML privacy text clickable.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacy.setText(Html.fromHtml(getResources().getString(R.string.privacyHtml)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer callbacks from touching views after the activity is
        // destroyed.
        if (countdownTimer != null)
            countdownTimer.cancel();
    }

    @Override
    public String getCode() {
        // Trimmed, so a code of only spaces reads as an empty string.
        return et_vori_code.getText().toString().trim();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showTextToast(msg);    // 点击后显示错误信息
    }

    @Override
    public void showLoading(boolean show) {
        setFormLoading(show);
    }

    @Override
    public String getEmail() {
        return et_email.getText().toString().trim();
    }

    @Override
    public String getPassword() { // 获取密码
        return et_pwd.getText().toString().trim();
    }

    @OnClick({R.id.btn_get_vori, R.id.btnReg})
    public void onViewClicked(View view) {  // 事件的点击监听
        switch (view.getId()) {
            case R.id.btn_get_vori:
                presenter.sendCode();
                break;
            case R.id.btnReg:
                boolean privacyAgreed = cb_privacy.isChecked();
                // The privacy box gates registration; presenter.register runs only when it is
                // checked.
                if (privacyAgreed)
                    presenter.register();
                else {
                    final TextView message = new TextView(this);
                    // Padding of 20 pixels on each side around the HTML notice.
                    message.setPadding(20, 20, 20, 20);
                    message.setMovementMethod(LinkMovementMethod.getInstance());
                    message.setText(Html.fromHtml(getResources().getString(R.string.privacyTitleHtml)));
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.privacyNotice)
                            .setView(message)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // 不需要方法体
                                }
                            });
                    AlertDialog dialog = builder.create();
                    // Not cancelable, so only the confirm button closes it. The button does
                    // nothing else, because AlertDialog buttons dismiss on their own.
                    dialog.setCancelable(false);
                    dialog.show();
                }
        }
    }

    @Override
    public void onFinish2() {     // 倒计时结束
        btn_get_vori.setText(R.string.getVori);
        btn_get_vori.setEnabled(true);
        // When the countdown ends with the code field still empty after trimming, the error dialog
        // is shown.
        if (TextUtils.isEmpty(et_vori_code.getText().toString().trim()))
            showVoriErrorDialog();
    }

    @Override
    public void onTick2(String text, long millisUntilFinished) {
        // text comes from CountdownHelper and is followed by the resend label.
        btn_get_vori.setText(text + getString(R.string.resendVori));
    }
}
