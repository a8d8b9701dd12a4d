/*
 * Implements the session model over the app singleton and saved preferences. logout signs out,
 * turns off auto-login, blanks the stored login id, finishes every activity and clears app state;
 * the getters return the avatar address, the saved login name and the user's Name field.
 */
package com.yw.hansong.mvp.model.imple;

import com.yw.hansong.mvp.model.SessionModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CommonAPI;

public class AccountModelImple implements SessionModel {

    @Override
    public void logout() {
        CommonAPI.logout();
        AppPreferences.getInstance().putBoolean2(AppPreferences.autoLoginKey, false);

        AppPreferences.getInstance().putString2(AppPreferences.loginIdKey, "");
        App.getInstance().finishAllActivities();
        App.getInstance().clearAll();
    }

    @Override
    public String getUserName() {
        // Builds the full avatar address by prefixing a fixed upload path to the current user's
        // Avatar value, so it needs a user bean to be loaded.
        return "http://www.tracker.example:7710/Upload/" + App.getInstance().getUserBean().Avatar;
    }

    @Override
    public String getPassword() {
        return AppPreferences.getInstance().getString(AppPreferences.loginNameKey);
    }

    @Override
    public String getToken() {
        return App.getInstance().getUserBean().Name;
    }
}
