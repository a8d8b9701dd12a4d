package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.UpdateModel;
import com.yw.hansong.mvp.model.imple.LoginModelImple;
import com.yw.hansong.mvp.view.ProfileView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CommonAPI;
import com.yw.hansong.utils.ResourceUtils;

/**
 * Passes the view's text, code and validity to loginModel.checkUpdate. Resulting message ids are
 * mapped to view updates in callback.
 */
public class LoginPresenter {
    ProfileView view;
    UpdateModel loginModel = new LoginModelImple();

    public LoginPresenter(ProfileView view) {
        this.view = view;
    }

    public void login() {
        String phone = view.getText();
        String saved = view.getCode();
        boolean enabled = view.isValid();
        loginModel.checkUpdate(phone, saved, enabled, callback);
    }

    public void loadSettings() {
        // The checkbox falls back to true when the key is unset. Filling in the stored name and
        // password depends on a separate getBoolean read.
        view.setChecked2(AppPreferences.getInstance().getBooleanOrDefault(AppPreferences.isRememberKey, true));
        if (AppPreferences.getInstance().getBoolean(AppPreferences.isRememberKey)) {
            view.showNickname(AppPreferences.getInstance().getString(AppPreferences.loginNameKey));
            view.showEmail(AppPreferences.getInstance().getString(AppPreferences.pwdKey));
        }
        // The model's version string is shown through showBirthday regardless of the remember
        // setting.
        view.showBirthday(loginModel.getVersion());
    }

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int msgId, Object... args) {
            switch (msgId) {
                case 10129:
                    view.showLoading();
                    break;
                case 0:
                    // Message 0 chains a device-model request on this same callback, so its
                    // message ids are handled in this switch as well.
                    CommonAPI.requestDeviceModels(callback);
                    break;
                case 1:
                    view.setEnabled(true);
                    break;
                case 2:
                    view.setEnabled(false);
                    break;
                case 3:
                    view.showGender(ResourceUtils.getStringById(2131755023));
                    break;
                case 4:
                    view.showGender(ResourceUtils.getStringById(2131755016));
                    break;
                case 5:
                    view.setValue(ResourceUtils.getStringById(2131755021));
                    break;
                case 6:
                    view.showAvatar();
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showMessage(error);
        }
    };
}
