/*
 * Handles the signed-in user's profile: logout, updating a single profile field on the server, and
 * reading cached profile values. updateUserField records the field type in pendingType and the
 * view before it starts a User/Update request with request code 0. onSuccess then reads
 * pendingType to choose which field of the server's reply to copy into the user database and the
 * in-memory user bean. logout uses request code 1 and clears local state at once without waiting
 * for a reply. pendingType and view are single fields, so an update started before the previous
 * reply arrives overwrites them.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.UserBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ContactModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;

public class ProfileModelImple implements ContactModel, WebTask.WebTaskCallback {

    /**
     * Holds 4, 5, 6 or 8, which map to the Avatar, Name, Phone and Address fields in the switches
     * below.
     */
    private int pendingType;
    ResultCallback view;
    /**
     * Request codes that tell the two kinds of reply apart in onSuccess.
     */
    private final int zeroValue = 0;
    private final int oneValue = 1;

    @Override
    public void logout(ResultCallback view) {
        this.view = view;
        // The server reply to this request only reaches the empty case in onSuccess, so nothing
        // waits on it.
        WebTask pingTask = new WebTask("User/Logout", oneValue);
        pingTask.addLoginId();
        pingTask.setCallback(this);
        pingTask.start();
        // These steps run right after the request starts: auto-login is turned off, activities are
        // finished, app data is cleared, and then the view gets 9.
        AppPreferences.getInstance().putBoolean2(AppPreferences.autoLoginKey, false);
        App.getInstance().finishAllActivities();
        App.getInstance().clearAll();
        view.onResult(9);
    }

    @Override
    public void updateUserField(int type, String s, ResultCallback view) {
        this.pendingType = type;
        this.view = view;
        // A blank value never reaches the server. Type 4 has no prompt, so a blank avatar shows an
        // empty message.
        if (TextUtils.isEmpty(s)) {
            String tips = "";
            switch (type) {
                case 5:
                    tips = App.getInstance().getContext().getString(R.string.input_name);
                    break;
                case 6:
                    tips = App.getInstance().getContext().getString(R.string.input_phone);
                    break;
                case 8:
                    tips = App.getInstance().getContext().getString(R.string.input_address);
                    break;
            }
            view.showError(tips);
            return;
        }
        WebTask webTask = new WebTask("User/Update", zeroValue);
        webTask.addLoginId();
        // A type other than 4, 5, 6 or 8 sends the request with the login id only.
        switch (type) {
            case 4:
                webTask.addParam("Avatar", s);
                break;
            case 5:
                webTask.addParam("Name", s);
                break;
            case 6:
                webTask.addParam("Phone", s);
                break;
            case 8:
                webTask.addParam("Address", s);
                break;
        }
        webTask.setCallback(this);
        webTask.start();
    }

    @Override
    public void onSuccess(int taskRequestCode, String jsonResult) {
        if (taskRequestCode == zeroValue) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            ProfileModel model = gson.fromJson(jsonResult, ProfileModel.class);
            // Code 0 stores the value the server echoes in User, not the string that was sent.
            switch (model.Code) {
                case 0:
                    switch (pendingType) {
                        case 4:
                            // The user row is keyed by the user id kept in preferences, and the
                            // in-memory bean is updated alongside so both stay equal.
                            App.getInstance().getUserDb().updateUserField(AppPreferences.getInstance().getInt(AppPreferences.userIdKey), "Avatar", model.User.Avatar);
                            App.getInstance().getUserBean().Avatar = model.User.Avatar;
                            break;
                        case 5:
                            App.getInstance().getUserDb().updateUserField(AppPreferences.getInstance().getInt(AppPreferences.userIdKey), "Name", model.User.Name);
                            App.getInstance().getUserBean().Name = model.User.Name;
                            break;
                        case 6:
                            App.getInstance().getUserDb().updateUserField(AppPreferences.getInstance().getInt(AppPreferences.userIdKey), "Phone", model.User.Phone);
                            App.getInstance().getUserBean().Phone = model.User.Phone;
                            break;
                        case 8:
                            App.getInstance().getUserDb().updateUserField(AppPreferences.getInstance().getInt(AppPreferences.userIdKey), "Address", model.User.Address);
                            App.getInstance().getUserBean().Address = model.User.Address;
                            break;
                    }
                    // The view learns which field changed through the second argument.
                    view.onResult(0, pendingType);
                    break;
                default:
                    // && binds tighter than ||, so the message is suppressed only when Code is -1
                    // and Message is "system_error" or "parameter_error". Example: Code -2 with
                    // "system_error" is still shown.
                    if (model.Code != -1 || !model.Message.equals("system_error") && !model.Message.equals("parameter_error")) {
                        view.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    }
                    // After any message, code -2 also logs the app out.
                    if (model.Code == -2) {
                        App.getInstance().logout();
                    }
                    break;
            }
        } else if (taskRequestCode == oneValue) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            LogoutModel model = gson.fromJson(jsonResult, LogoutModel.class);

            switch (model.Code) {
                case 0:
                    break;
            }
        }
    }

    @Override
    public void onStart(int taskRequestCode) {
    }

    @Override
    public void onFailure(int taskRequestCode) {
    }

    @Override
    public String getAddress() {
        return App.getInstance().getUserBean().Address;
    }

    @Override
    public String getName() {
        return App.getInstance().getUserBean().Name;
    }

    @Override
    public String getPhoneNumber() {
        return App.getInstance().getUserBean().Phone;
    }

    @Override
    public String getAvatarUrl() {
        // Joins a fixed upload base with the stored avatar file name. A null Avatar produces the
        // text "null" at the end.
        String avatar = "http://www.tracker.example:7710/Upload/" + App.getInstance().getUserBean().Avatar;
        return avatar;
    }

    @Override
    public String getEmail() {
        // Returns the saved login name as the email, since registration stores the email under
        // that key.
        String loginId = AppPreferences.getInstance().getString(AppPreferences.loginNameKey);
        return loginId;
    }

    /**
     * Reply shape of User/Update that Gson fills; the field names must match the JSON keys.
     */
    class ProfileModel implements Serializable {
        int Code;
        String Message;
        UserBean User;
    }

    class LogoutModel implements Serializable {
        int Code;
        String Message;
    }
}
