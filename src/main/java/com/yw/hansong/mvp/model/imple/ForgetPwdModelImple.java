/*
 * Handles the forgotten-password flow in two requests. sendCode posts the account to
 * User/ForgotCheck, and resetPassword posts the account, new password and entered check code to
 * User/ForgotReset. The class is the WebTask callback for both and tells them apart by request
 * type. resetPassword keeps the account and password in fields so a successful reset can save them
 * to preferences along with the remember and auto-login flags.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.EmailModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;

//找回密码
public class ForgetPwdModelImple implements EmailModel, WebTask.WebTaskCallback {
    private final int typeCheck = 0;
    private final int typeReset = 1;

    @Override
    public void resetPassword(String account, String verificationCode, String password, ResultCallback callback) {
        // The callback, account and password are stored before validation, so every call
        // overwrites them even when it stops early.
        this.callback = callback;
        this.account = account;
        this.newPassword = password;
        // The codes are 3 for an empty account, 4 when the account has no @ and is not exactly 11
        // characters long, 7 for an empty check code and 5 for an empty password; each stops
        // before any request. For example, a 10-digit number fails with 4 and an 11-digit one
        // passes.
        if (TextUtils.isEmpty(account)) {
            callback.onResult(3);
            return;
        }
        //检查参数
        if (!isEmailAddress(account) && (account.length() != 11)) {
            callback.onResult(4);
            return;
        }

        if (TextUtils.isEmpty(verificationCode)) {
            callback.onResult(7);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            callback.onResult(5);
            return;
        }
        postResetRequest(account, password, verificationCode);
    }

    @Override
    public void sendCode(String account, ResultCallback callback) {
        this.callback = callback;
        // Uses the same account checks and codes as resetPassword, then sends the check request.
        if (TextUtils.isEmpty(account)) {
            callback.onResult(3);
            return;
        }
        //检查参数
        if (!isEmailAddress(account) && (account.length() != 11)) {
            callback.onResult(4);
            return;
        }
        postCheckRequest(account);
    }

    private void postCheckRequest(String account) {
        WebTask task = new WebTask("User/ForgotCheck", typeCheck);
        task.addParam("Email", account);
        task.addProject();
        task.addLanguage();
        task.setCallback(this);
        task.start();
    }

    private void postResetRequest(String account, String password, String verificationCode) {//更新账号密码
        final WebTask task = new WebTask("User/ForgotReset", typeReset);
        task.addParam("Email", account);
        task.addParam("Password", password);
        task.addParam("CheckCode", verificationCode);
        task.addProject();
        task.addLanguage();
        task.setCallback(this);
        task.start();
    }

    @Override
    public void onStart(int type) {
        // Only the reset request reports a start, with code 1; the check request's start and
        // transport failure are silent.
        if (type == typeCheck) {
        } else if (type == typeReset) {
            callback.onResult(1);
        }
    }

    @Override
    public void onSuccess(int type, String result) {
        if (type == typeCheck) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            ForgotCheckModel model = gson.fromJson(result, ForgotCheckModel.class);
            // Code 6 means the check request succeeded. Check errors send no code, only the shared
            // message handling.
            if (model.Code == 0) {
                callback.onResult(6);
            } else {
                if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                    return;
                }
                callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) App.getInstance().logout();
            }
        } else if (type == typeReset) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            ForgotResetModel model = gson.fromJson(result, ForgotResetModel.class);
            // The preference writes happen before code 0 is sent, so a caller reacting to 0
            // already finds them stored.
            if (model.Code == 0) {//更新账号密码成功
                callback.showError(ResourceUtils.getStringById(R.string.successful_modification_of_account_password));
                //自动登录
                AppPreferences.getInstance().putString2(AppPreferences.loginNameKey, account);
                AppPreferences.getInstance().putString2(AppPreferences.pwdKey, newPassword);
                AppPreferences.getInstance().putBoolean2(AppPreferences.isRememberKey, true);
                AppPreferences.getInstance().putBoolean2(AppPreferences.autoLoginKey, true);
                callback.onResult(0);
            } else {
                // Reset errors and transport failures both send 2. A -1 with system_error or
                // parameter_error then stops without a message, and -2 also logs the user out.
                callback.onResult(2);
                if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                    return;
                }
                callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) App.getInstance().logout();
            }
        }
    }

    @Override
    public void onFailure(int type) {
        if (type == typeCheck) {
        } else if (type == typeReset) {
            callback.onResult(2);
        }
    }

    private boolean isEmailAddress(String str) {
        // Any string containing @ counts as an email address; no other format check is made.
        return str.contains("@");
    }

    class ForgotCheckModel implements Serializable {
        int Code;
        String Message;
    }

    class ForgotResetModel implements Serializable {
        int Code;
        String Message;
    }

    ResultCallback callback;
    String account;
    String newPassword;
}
