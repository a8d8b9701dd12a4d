/*
 * Model contract for notification settings: a getter for each switch and for the silent-period
 * start and end times, and one call that saves them all together through the callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface INotiSettingModel {


    boolean isNotification();

    boolean isNotificationSound();

    boolean isNotificationVibration();

    boolean isNotificationSMS();

    boolean isNotificationSilentModel();

    String getNotificationSilentModelStartTime();

    String getNotificationSilentModelEndTime();

    void updateNotiSet(boolean Notification, boolean Sound, boolean Vibration, boolean SMS, boolean mSilentModel, String SilentModelStartTime, String SilentModelEndTime, MVPCallback mMVPCallback);

}
