/*
 * Reads the current user's notification settings from App's UserBean and saves changed settings to
 * the server. The getters read the bean directly. saveOptions sends all seven values, and only on
 * a 0 reply writes them back into the bean, its database record and three preference keys, so
 * later getter calls return the new values. The request's start and failure send nothing to the
 * callback.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.SettingsModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class NotiSettingModelImple implements SettingsModel {
    SimpleDateFormat timeFormat;
    private final int modelType = 0;

    public NotiSettingModelImple() {
        this.timeFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    public boolean isVisible() {
        return App.getInstance().getUserBean().Notification;
    }

    @Override
    public boolean isNotifyOn() {
        // Reads NotificationVibration, the field saveOptions fills from its vibrate argument.
        return App.getInstance().getUserBean().NotificationVibration;
    }

    @Override
    public boolean isVibrate() {
        // Reads NotificationSilentModel, the field saveOptions fills from vibrate2.
        return App.getInstance().getUserBean().NotificationSilentModel;
    }

    @Override
    public boolean isSound() {
        return App.getInstance().getUserBean().NotificationSound;
    }

    @Override
    public boolean isEnabled() {
        // Reads NotificationSMS, the field saveOptions fills from enabled.
        return App.getInstance().getUserBean().NotificationSMS;
    }

    // Start of the silent period, 22:00 when none is set
    @Override
    public String getAccount() {
        String startTime = App.getInstance().getUserBean().NotificationSilentModelStartTime;
        // A null or empty string counts as unset.
        if (TextUtils.isEmpty(startTime)) {
            return "22:00";
        }
        return startTime;
    }

    // End of the silent period, 08:00 when none is set
    @Override
    public String getServerUrl() {
        String endTime = App.getInstance().getUserBean().NotificationSilentModelEndTime;
        if (TextUtils.isEmpty(endTime)) {
            return "08:00";
        }
        return endTime;
    }

    @Override
    public void saveOptions(final boolean notiOn, final boolean sound, final boolean vibrate, final boolean enabled, final boolean vibrate2, final String start, final String end, final ResultCallback callback) {
        // All seven settings are sent together, so unchanged values must be passed in as well.
        WebTask task = new WebTask("User/NotificationSet", 0);
        task.addLoginId();
        task.addParam("Notification", notiOn);
        task.addParam("NotificationSound", sound);
        task.addParam("NotificationVibration", vibrate);
        task.addParam("NotificationSMS", enabled);
        task.addParam("NotificationSilentModel", vibrate2);
        task.addParam("NotificationSilentModelStartTime", start);
        task.addParam("NotificationSilentModelEndTime", end);
        task.setCallback(new WebTask.WebTaskCallback() {
            // Start and failure are ignored, so a network failure produces neither a code nor a
            // message.
            @Override
            public void onStart(int code) {
            }

            @Override
            public void onFailure(int code) {
            }

            @Override
            public void onSuccess(int code, String result) {
                NotiSetModel model = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(result, NotiSetModel.class);
                int code2 = model.Code;
                if (code2 == 0) {
                    // Code 0 is sent before the bean is updated, so a getter called synchronously
                    // from that callback still returns the old values.
                    callback.onResult(0);
                    App.getInstance().getUserBean().Notification = notiOn;
                    App.getInstance().getUserBean().NotificationSound = sound;
                    App.getInstance().getUserBean().NotificationVibration = vibrate;
                    App.getInstance().getUserBean().NotificationSMS = enabled;
                    App.getInstance().getUserBean().NotificationSilentModel = vibrate2;
                    App.getInstance().getUserBean().NotificationSilentModelStartTime = start;
                    App.getInstance().getUserBean().NotificationSilentModelEndTime = end;
                    // The bean is saved only after all seven fields are set.
                    App.getInstance().getUserBean().saveInDB();
                    // Only the on, sound and vibrate flags are mirrored into preferences, under
                    // the same keys the login flow writes.
                    AppPreferences.getInstance().putBoolean2(AppPreferences.notiEnableKey, notiOn);
                    AppPreferences.getInstance().putBoolean2(AppPreferences.notiSoundKey, sound);
                    AppPreferences.getInstance().putBoolean2(AppPreferences.notiVibrationKey, vibrate);
                    callback.showError(ResourceUtils.getStringById(R.string.save_success));
                } else if (code2 != -1 || (!model.Message.equals("system_error") && !model.Message.equals("parameter_error"))) {
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }
        });
        task.start();
    }

    class NotiSetModel implements Serializable {
        int Code;
        String Message;
    }
}
