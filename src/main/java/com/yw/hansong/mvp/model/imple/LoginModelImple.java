/*
 * Validates an email and password, sends them with the stored app token to the login endpoint, and
 * reports progress and outcome to a ResultCallback as numeric codes. A reply with Code 0 is parsed
 * into the nested LoginModel. The user id and credentials go into AppPreferences, and a CheckTask
 * then saves the user before the final code is sent. When the account has devices, that task also
 * saves the device list and notification flags. The final code is 0 for an account with devices
 * and 6 for one without; 1 marks the request start and 2 a failure or error reply.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.UserBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.UpdateModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CheckTask;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginModelImple implements UpdateModel {


    /**
     * Inputs of the latest login call, copied before validation, so they are kept even when the
     * call stops at an empty field.
     */
    String email;
    String password;
    String appId;
    /**
     * Set to true when the stored model version differs from the version in a reply that lists
     * devices; login never sets it back to false.
     */
    boolean modelVersionChanged;
    boolean rememberPassword;
    private final int modelType = 1;

    public LoginModelImple() {
    }

    @Override
    public void login(final String email2, final String password2, final boolean rememberPass, final ResultCallback callback) {
        this.email = email2;
        this.password = password2;
        this.rememberPassword = rememberPass;
        // The token stored under tokenKey is sent as AppID; when it is empty, a successful login
        // does not set the auto-login flag.
        this.appId = AppPreferences.getInstance().getString(AppPreferences.tokenKey);
        // Checks run in this order, so an empty email reports 3 even if the password is also
        // empty; neither case sends a request.
        if (TextUtils.isEmpty(email2)) {
            callback.onResult(3);
        } else if (TextUtils.isEmpty(password2)) {
            callback.onResult(5);
        } else {
            // Besides the three credentials, WebTask adds project, language, time zone and version
            // fields to the request.
            WebTask task = new WebTask("User/Login", 1);
            task.addParam("Email", email2);
            task.addParam("Password", password2);
            task.addParam("AppID", appId);
            task.addProject();
            task.addLanguage();
            task.addTimeZone();
            task.addVersion();
            task.setCallback(new WebTask.WebTaskCallback() {
                @Override
                public void onStart(int code) {
                    callback.onResult(1);
                }

                @Override
                public void onFailure(int code) {
                    callback.onResult(2);
                }

                @Override
                public void onSuccess(int code, String result) {
                    // Code selects the branch below; a code other than 0, -1 or -2 produces no
                    // callback at all.
                    final LoginModel model = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(result, LoginModel.class);
                    int code2 = model.Code;
                    if (code2 == 0) {
                        if (!TextUtils.isEmpty(appId)) {
                            AppPreferences.getInstance().putBoolean2(AppPreferences.autoLoginKey, true);
                        }
                        // The user id is stored before the device check, so both branches keep it.
                        AppPreferences.getInstance().putInt2(AppPreferences.userIdKey, model.User.UserId);
                        // At least one device takes the full path ending in code 0; an empty
                        // device list takes the shorter path ending in code 6.
                        if (model.Device.size() != 0) {
                            AppPreferences.getInstance().putString2(AppPreferences.loginNameKey, email2);
                            AppPreferences.getInstance().putString2(AppPreferences.pwdKey, password2);
                            // isRememberKey takes the checkbox value either way, while
                            // rememberedKey is only ever set to true here.
                            AppPreferences.getInstance().putBoolean2(AppPreferences.isRememberKey, rememberPass);
                            if (rememberPass) {
                                AppPreferences.getInstance().putBoolean2(AppPreferences.rememberedKey, true);

                            }
                            // Only the first device's id is stored as the selected device.
                            AppPreferences.getInstance().putInt2(AppPreferences.deviceIdKey, model.Device.get(0).DeviceId);
                            // Compares only; the reply's version is not written back here.
                            if (AppPreferences.getInstance().getInt(AppPreferences.modelVersionKey) != model.ModelVersion) {
                                modelVersionChanged = true;
                            }
                            // runCheck does the database and preference writes, and onResult sends
                            // 0 whatever boolean it receives; onCancel sends nothing, so a
                            // cancelled task leaves the caller without a final code.
                            CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
                                @Override
                                public boolean runCheck() {
                                    AppPreferences.getInstance().putString2(AppPreferences.loginIdKey, model.User.LoginId);
                                    model.User.saveInDB();
                                    App.getInstance().getDeviceDb().saveDevices(model.Device);
                                    // The server's notification flags are mirrored into the same
                                    // three keys that NotiSettingModelImple writes after a
                                    // settings save.
                                    AppPreferences.getInstance().putBoolean2(AppPreferences.notiEnableKey, model.User.Notification);
                                    AppPreferences.getInstance().putBoolean2(AppPreferences.notiSoundKey, model.User.NotificationSound);
                                    AppPreferences.getInstance().putBoolean2(AppPreferences.notiVibrationKey, model.User.NotificationVibration);
                                    return true;
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onResult(boolean result) {
                                    callback.onResult(0);
                                }

                            }).start();
                        }else{
                            // Without devices, only the name and password are stored.
                            // isRememberKey is written only when rememberPass is true, so an
                            // earlier true value stays.
                            AppPreferences.getInstance().putString2(AppPreferences.loginNameKey, email2);
                            AppPreferences.getInstance().putString2(AppPreferences.pwdKey, password2);
                            if (rememberPass) {
                                AppPreferences.getInstance().putBoolean2(AppPreferences.isRememberKey, true);

                            }
                            // This task saves only the login id and the user record, then reports
                            // 6.
                            CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
                                @Override
                                public boolean runCheck() {
                                    AppPreferences.getInstance().putString2(AppPreferences.loginIdKey, model.User.LoginId);
                                    model.User.saveInDB();
                                    return true;
                                }

                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onResult(boolean result) {
                                    callback.onResult(6);
                                }

                            }).start();
                        }
                    } else if (code2 == -2) {
                        // A -2 reply here is reported as a plain failure, with no message and no
                        // logout.
                        callback.onResult(2);
                    } else if (code2 == -1) {
                        callback.onResult(2);
                        // The error keys system_error and parameter_error are not shown; any other
                        // key is resolved to text by ResourceUtils and shown.
                        if (!model.Message.equals("system_error") && !model.Message.equals("parameter_error")) {
                            callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                        }
                    }
                }
            });
            task.start();
        }
    }

    @Override
    public String getVersion() {
        return App.getInstance().getVersionName();
    }

    /**
     * Gson fills this from the reply by field name: Code picks the outcome, Message carries an
     * error key, and User and Device feed the stores.
     */
    class LoginModel implements Serializable {
        int Code;
        String Message;
        int ModelVersion;
        UserBean User;
        ArrayList<DeviceBean> Device;
    }
}
