/*
 * Runs the login screen: it fills the form from saved preferences and passes the entered
 * credentials and remember flag to an UpdateModel. The model's numbered replies come back through
 * one callback that maps each id to a view action. Reply 0 chains a device-model request through
 * the same callback, and 10129 opens the main screen, so one login can invoke the callback several
 * times.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.UpdateModel;
import com.yw.hansong.mvp.model.imple.LoginModelImple;
import com.yw.hansong.mvp.view.ProfileView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CommonAPI;
import com.yw.hansong.utils.ResourceUtils;

public class LoginPresenter {
    ProfileView view;
    UpdateModel loginModel = new LoginModelImple();

    public LoginPresenter(ProfileView view) {
        this.view = view;
    }

    public void login() {
        // No checks happen here; replies 3 to 5 from the model set the field errors.
        String phone = view.getUsername();
        String saved = view.getPassword();
        boolean enabled = view.isRemember();
        loginModel.login(phone, saved, enabled, callback);
    }

    public void loadSettings() {
        // The checkbox reads the flag with a default of true; the saved name and password are
        // copied into the fields only when the stored flag reads true.
        view.setRemember(AppPreferences.getInstance().getBooleanOrDefault(AppPreferences.isRememberKey, true));
        if (AppPreferences.getInstance().getBoolean(AppPreferences.isRememberKey)) {
            view.setUsername(AppPreferences.getInstance().getString(AppPreferences.loginNameKey));
            view.setPassword(AppPreferences.getInstance().getString(AppPreferences.pwdKey));
        }
        view.showVersion(loginModel.getVersion());
    }

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int msgId, Object... args) {
            // Ids 3 and 4 mark the username field, 5 the password field, 1 and 2 toggle progress,
            // 6 opens tips, and unlisted ids are ignored.
            switch (msgId) {
                case 10129:
                    view.openMain();
                    break;
                case 0:
                    CommonAPI.requestDeviceModels(callback);
                    break;
                case 1:
                    view.showProgress(true);
                    break;
                case 2:
                    view.showProgress(false);
                    break;
                case 3:
                    view.setUsernameError(ResourceUtils.getStringById(R.string.PS_username_no_null));
                    break;
                case 4:
                    view.setUsernameError(ResourceUtils.getStringById(R.string.PS_input_correct_email));
                    break;
                case 5:
                    view.setPasswordError(ResourceUtils.getStringById(R.string.PS_pwd_no_null));
                    break;
                case 6:
                    view.openTips();
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showMessage(error);
        }
    };
}
