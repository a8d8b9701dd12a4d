/*
 * Validates an old, new and confirmed password locally, then asks the server to change the
 * logged-in user's password. Codes 3 to 6 report, in this order, an empty old, new or confirmed
 * field or a mismatch, and none of them sends a request. Code 1 marks the start, 2 a failure, and
 * 0 a completed change, after which the new password replaces the stored one.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ModifyAccountModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;

public class ModifyPwdModelImple implements ModifyAccountModel {
    private final int modelType = 0;

    public ModifyPwdModelImple() {
    }

    @Override
    public void modifyAccount(final String oldPwd, final String newPwd, final String confirmPwd, final ResultCallback callback) {
        if (TextUtils.isEmpty(oldPwd)) {
            callback.onResult(3);
        } else if (TextUtils.isEmpty(newPwd)) {
            callback.onResult(4);
        } else if (TextUtils.isEmpty(confirmPwd)) {
            callback.onResult(5);
        } else if (!newPwd.equals(confirmPwd)) {
            callback.onResult(6);
        } else {
            WebTask task = new WebTask("User/ChangePassword", 0);
            task.addLoginId();
            // The confirmation is checked only on the device; the server receives just the old and
            // new passwords.
            task.addParam("Password", oldPwd);
            task.addParam("NewPassword", newPwd);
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
                    ModifyPwdModel model = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(result, ModifyPwdModel.class);
                    if (model.Code == 0) {
                        // Updating pwdKey keeps the stored credentials in line with the server
                        // after the change.
                        AppPreferences.getInstance().putString2(AppPreferences.pwdKey, newPwd);
                        callback.onResult(0);
                        // showError also carries the success message.
                        callback.showError(App.getInstance().getString(R.string.modify_password_successfully));
                        return;
                    }
                    // Every non-zero code reports 2 first. The message is then shown unless the
                    // code is -1 with system_error or parameter_error, and -2 also logs out.
                    callback.onResult(2);
                    if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                        return;
                    }
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            });
            task.start();
        }
    }

    class ModifyPwdModel implements Serializable {
        int Code;
        String Message;
    }
}
