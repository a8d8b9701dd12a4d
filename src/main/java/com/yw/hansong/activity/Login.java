/*
 * Login screen backed by LoginPresenter. onCreate binds the views, registers for EventBus events
 * and has the presenter load saved settings, then shows a privacy dialog until the agreement flag
 * is stored. A login starts from the login button or the keyboard's done action, and runs only
 * when the privacy box is ticked and storage permissions are held. getUsername, getPassword and
 * isRemember expose the input, and the ProfileView callbacks update the form. A PositionHolder
 * event with value 1 reloads settings and logs in again, and openTips passes the typed credentials
 * on to Tips.
 */
package com.yw.hansong.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.entry.PositionHolder;
import com.yw.hansong.mvp.presenter.LoginPresenter;
import com.yw.hansong.mvp.view.ProfileView;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.views.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Login extends BActivity implements ProfileView,
        PopupMenu.OnMenuItemClickListener {

    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.cb_rem)
    CheckBox cb_rem;
    @BindView(R.id.et_username)
    AutoCompleteTextView et_username;
    @BindView(R.id.mProgressView)
    ProgressBar mProgressView;
    @BindView(R.id.login_form)
    ScrollView mLoginFormView;
    @BindView(R.id.email_login_form)
    LinearLayout emailLoginForm;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.cb_privacy)
    CheckBox cb_privacy;
    private final int permissionRequestCode = 1;
    private Context context;
    private LoginPresenter presenter;

    /**
     * Returns true below API 23 or when both storage permissions are granted. Otherwise it starts
     * the prompt with request code 0 and returns false, so the current login attempt stops.
     * onRequestPermissionsResult does not resume it, and login runs on a later tap once the
     * permissions are held.
     */
    private boolean checkStoragePermissions() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        0);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Cross-fades the login form and the progress bar over the platform's short animation time;
     * true shows progress and hides the form. Visibility is set before each fade and set again
     * when that fade ends.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void toggleLoginForm(final boolean visible) {
        int mShortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        mLoginFormView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mLoginFormView.animate().setDuration(mShortAnimationDuration).alpha(
                visible ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLoginFormView.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(mShortAnimationDuration).alpha(
                visible ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public boolean isRemember() {
        return cb_rem.isChecked();
    }

    @Override
    public void setUsername(String name) {
        et_username.setText(name);
    }

    @Override
    public void setPasswordError(String error) {
        et_pwd.setError(error);
        et_pwd.requestFocus();
    }

    @Override
    public void openTips() {
        toggleLoginForm(false);
        Intent intent = new Intent(context, Tips.class);
        intent.putExtra("LoginName", getUsername());
        intent.putExtra("Pwd", getPassword());
        startActivity(intent);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so presenter calls made from here may
     * update views. Only value 1 acts, reloading saved settings and then logging in; any other
     * value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(PositionHolder event) {
        if (event.value == 1) {
            presenter.loadSettings();
            presenter.login();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without that call the bus would keep holding
        // this activity after it is destroyed.
        EventBus.getDefault().register(this);
        context = this;
        // The keyboard action in the username field moves focus to the password with the cursor at
        // its end. Returning false leaves the action to default handling as well.
        et_username.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                et_pwd.requestFocus();
                et_pwd.setSelection(et_pwd.getText().toString().length());
                return false;
            }
        });
        et_pwd.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                        // Either the custom login action id or Done submits through the same path
                        // as the login button, then hides the keyboard. Returning true marks the
                        // action as handled.
                        if (id == R.id.login || id == EditorInfo.IME_ACTION_DONE) {
                            onViewClicked(Login.this.findViewById(R.id.btn_login));
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            return true;
                        }
                        return false;
                    }
                });
        presenter = new LoginPresenter(this);
        presenter.loadSettings();
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml with LinkMovementMethod makes the links in the agreement text tappable.
        tvPrivacy.setText(Html.fromHtml(getResources().getString(R.string.privacy_agreement_txt)));

        // Until the privacy flag is stored, a dialog asks for agreement. Agreeing stores the flag
        // and calls App.init, and refusing closes this screen. Once the flag is set, the privacy
        // box starts ticked.
        if (!AppPreferences.getInstance().
                getBoolean(AppPreferences.privacyKey)) {
            final TextView msg = new TextView(this);
            msg.setPadding(20, 20, 20, 20);
            final String txt = getResources().getString(R.string.privacy_agreement_certification);
            msg.setMovementMethod(LinkMovementMethod.getInstance());
            msg.setText(Html.fromHtml(txt));
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(R.string.privacy_agreement_toast);
            alertDialog.setView(msg);
            alertDialog.setPositiveButton(R.string.privacy_agreement_agree, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
                    ((App) getApplication()).init();
                }

            });
            alertDialog.setNegativeButton(R.string.privacy_agreement_refuse, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            AlertDialog alert = alertDialog.create();
            // With setCancelable(false), Back or a tap outside cannot dismiss the dialog, so one
            // of the two buttons must be chosen.
            alert.setCancelable(false);
            alert.show();
        } else {
            cb_privacy.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the superclass teardown, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUsernameError(String nickN) {
        et_username.setError(nickN);
        et_username.requestFocus();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.main_menu1:
                AppPreferences.getInstance().putInt2(AppPreferences.mapTypeKey, 0);
                break;
            case R.id.main_menu2:
                AppPreferences.getInstance().putInt2(AppPreferences.mapTypeKey, 1);
                break;
            case R.id.main_menu3:
                AppPreferences.getInstance().putInt2(AppPreferences.mapTypeKey, 2);
                break;
            default:
                break;
        }
        return false;
    }

    @OnClick({R.id.tv_forget_pwd, R.id.btn_register, R.id.bt_reg,
            R.id.btn_login, R.id.btn_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Login needs both a ticked privacy box and storage permissions. Without the box,
                // a notice that cannot be cancelled is shown instead, and its OK button only
                // dismisses it.
                if (cb_privacy.isChecked()) {
                    if (checkStoragePermissions()) {
                        presenter.login();
                    }
                } else {
                    final TextView msg = new TextView(this);
                    msg.setPadding(20, 20, 20, 20);
                    final String txt = getResources().getString(R.string.privacy_agreement_tip);
                    msg.setMovementMethod(LinkMovementMethod.getInstance());
                    msg.setText(Html.fromHtml(txt));
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle(R.string.privacy_agreement_toast);
                    alertDialog.setView(msg);
                    alertDialog.setPositiveButton(R.string.supertooth_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    AlertDialog alert = alertDialog.create();
                    alert.setCancelable(false);
                    alert.show();
                }
                break;
            case R.id.btn_register:
                startActivity(new Intent(context, RegisterA.class));
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(context, ForgetPwd.class));
                break;
            case R.id.btn_menu:
                // The popup marks the stored map type by its position in the menu, and choices go
                // to onMenuItemClick.
                PopupMenu popupMenu = new PopupMenu(context, view);
                popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
                popupMenu.getMenu().getItem(AppPreferences.getInstance().getMapType()).setChecked(true);
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (grantResults.length == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
            }
        }
    }

    @Override
    public void openMain() {
        // Finishes Login so that Back from Main does not return to it.
        startActivity(new Intent(context, Main.class));
        finish();
    }

    @Override
    public void setPassword(String password) {
        et_pwd.setText(password);
    }

    @Override
    public String getUsername() {
        // Username and password are trimmed, so leading and trailing spaces never reach the
        // presenter or Tips.
        return et_username.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return et_pwd.getText().toString().trim();
    }

    @Override
    public void showVersion(String version) {
        tvVersion.setText(version);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(message);
    }

    @Override
    public void showProgress(boolean enabled) {
        // Loading switch for the presenter; true hides the form behind the progress bar.
        toggleLoginForm(enabled);
    }

    @Override
    public void setRemember(boolean isChecked) {
        cb_rem.setChecked(isChecked);
    }
}
