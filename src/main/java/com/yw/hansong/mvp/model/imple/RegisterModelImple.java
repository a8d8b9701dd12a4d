/*
 * Drives sign-up in two requests. sendCode asks the server to issue a check code for the username
 * (request code 0), and register submits username, password and code (request code 1). Both first
 * validate their input and report a numeric result to the view instead of starting a request when
 * it fails. On successful registration, a CheckTask writes the credentials, flags and login id to
 * preferences and saves the user to the database, and only then is the view told 0. The view,
 * email and password fields carry state from register to its reply handler.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.UserBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.PasswordModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CheckTask;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class RegisterModelImple implements PasswordModel, WebTask.WebTaskCallback {

    /**
     * Replaced on each call, so replies go to the view of the most recent call.
     */
    ResultCallback view;
    String email;
    String password;
    private final int zeroValue = 0;
    private final int oneValue = 1;

    @Override
    public void sendCode(String username, ResultCallback view) {
        this.view = view;
        // A username passes if it contains '@' or is exactly 11 characters. Example: "abc" gives
        // 4, while any 11-character string passes.
        if (TextUtils.isEmpty(username)) {
            view.onResult(3);
            return;
        } else if (!isEmail(username) && username.length() != 11) {
            view.onResult(4);
            return;
        }
        WebTask webTask = new WebTask("User/RegisterCheck", zeroValue);
        webTask.addParam("Email", username);
        webTask.addProject();
        webTask.addLanguage();
        webTask.setCallback(this);
        webTask.start();
    }

    @Override
    public void register(String username, String authCode, String newPassword, ResultCallback view) {
        this.view = view;
        // Stored before validation, so rejected input still replaces the previous values.
        this.email = username;
        this.password = newPassword;
        // Checks run in order, and only the first failure is reported: empty username 3, bad
        // format 4, empty code 7, empty password 5.
        if (TextUtils.isEmpty(username)) {
            view.onResult(3);
            return;
        } else if (!isEmail(username) && username.length() != 11) {
            view.onResult(4);
            return;
        } else if (TextUtils.isEmpty(authCode)) {
            view.onResult(7);
            return;
        } else if (TextUtils.isEmpty(newPassword)) {
            view.onResult(5);
            return;
        }
        WebTask webTask = new WebTask("User/Register", oneValue);
        webTask.addParam("Email", username);
        webTask.addParam("Password", newPassword);
        webTask.addParam("CheckCode", authCode);
        webTask.addProject();
        webTask.addLanguage();
        webTask.setCallback(this);
        webTask.start();
    }

    @Override
    public void onSuccess(int taskRequestCode, String jsonResult) {
        if (taskRequestCode == zeroValue) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            RegisterCheckModel checkModel = gson.fromJson(jsonResult, RegisterCheckModel.class);

            // Code 0 gives 6. Any other code gives 2, and then a message if the filter below
            // allows it.
            if (checkModel.Code == 0) {
                view.onResult(6);
            } else {
                view.onResult(2);
                // The message is suppressed only for Code -1 with "system_error" or
                // "parameter_error", because && binds tighter than ||.
                if (checkModel.Code != -1 || !checkModel.Message.equals("system_error") && !checkModel.Message.equals("parameter_error")) {
                    view.showError(ResourceUtils.getStringByNameOrKey(checkModel.Message));
                }
            }
        } else if (taskRequestCode == oneValue) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            final RegisterModel model = gson.fromJson(jsonResult, RegisterModel.class);

            if (model.Code == 0) {
                // Preferences and the database are written inside the task, and the view is told 0
                // only in onResult, after these writes.
                CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
                    @Override
                    public boolean runCheck() {
                        AppPreferences.getInstance().putString2(AppPreferences.loginNameKey, email);
                        AppPreferences.getInstance().putString2(AppPreferences.pwdKey, password);
                        AppPreferences.getInstance().putBoolean2(AppPreferences.isRememberKey, true);
                        AppPreferences.getInstance().putBoolean2(AppPreferences.autoLoginKey, true);
                        AppPreferences.getInstance().putString2(AppPreferences.loginIdKey, model.User.LoginId);

                        // Saves the user the server returned; the Device list in the reply is not
                        // stored here.
                        model.User.saveInDB();
                        return true;
                    }

                    @Override
                    public void onResult(boolean isSuccess) {
                        // isSuccess is not checked, so the view gets 0 whatever runCheck returned.
                        view.onResult(0);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).start();

            } else {
                view.onResult(2);

                if (model.Code != -1 || !model.Message.equals("system_error") && !model.Message.equals("parameter_error")) {
                    view.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                }

                // Code -2 logs the app out after the view has been told 2.
                if (model.Code == -2) {
                    App.getInstance().logout();
                }
            }
        }
    }

    @Override
    public void onFailure(int taskRequestCode) {
        // Both requests report transport failure with the same code 2.
        if (taskRequestCode == zeroValue) {
            view.onResult(2);
        } else if (taskRequestCode == oneValue) {
            view.onResult(2);
        }
    }

    @Override
    public void onStart(int taskRequestCode) {
        // Only the register request reports 1 when it starts; a check-code request reports
        // nothing.
        if (taskRequestCode == zeroValue) {

        } else if (taskRequestCode == oneValue) {
            view.onResult(1);
        }
    }

    /**
     * Only tests for '@'; "a@" counts as an email.
     */
    private boolean isEmail(String email) {
        return email.contains("@");
    }

    /**
     * Reply shape of User/Register that Gson fills; the field names must match the JSON keys.
     */
    class RegisterModel implements Serializable {
        int Code;
        String Message;
        UserBean User;
        ArrayList<DeviceBean> Device;
    }

    class RegisterCheckModel implements Serializable {
        int Code;
        String Message;
    }

}
