/*
 * Reads the current user's avatar, name and stored login name, and logs the user out.
 */
package com.yw.hansong.mvp.model.imple;

import com.yw.hansong.utils.Content;
import com.yw.hansong.mvp.model.IMyModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppData;
import com.yw.hansong.utils.CommonAPI;

public class MyModelImple implements IMyModel {
    @Override
    public String getAvatar() {
        return Content.PRVP +
                App.getInstance().getUserBean().Avatar;
    }

    @Override
    public String getUserName() {
        return App.getInstance().getUserBean().Name;
    }

    @Override
    public String getEmail() {
        return AppData.GetInstance().getStringData(AppData.LoginName);
    }


    @Override
    public void logout() {
        CommonAPI.logout();

        // Clearing AutoLogin makes a later AutoLogin check return false. It is done before the
        // activities are finished and the app state is cleared.
        AppData.GetInstance().setBooleanData(AppData.AutoLogin, false);
        App.getInstance().finishAllActivities();
        App.getInstance().clearAll();

    }
}
