/*
 * Contract for per-device alert settings: notification, sound, vibration, SMS and Dnd each have a
 * getter and a setter for their value. Sound, vibration and SMS also have an enabled setter, and
 * Dnd adds start and end times as strings and a visibility switch for them.
 */
package com.yw.hansong.mvp.view;

public interface DeviceSettingsView {
    void showError(String error);

    void setDndEnd(String time);

    void setDnd(boolean value);

    void setSms(boolean value);

    boolean isVibration();

    void setSoundEnabled(boolean value);

    void setDndTimeVisible(boolean value);

    void setVibration(boolean value);

    boolean isSound();

    void setVibrationEnabled(boolean value);

    boolean isNotificationEnabled();

    void setDndStart(String time);

    void setSmsEnabled(boolean value);

    void setSound(boolean value);

    void setNotificationEnabled(boolean value);

    boolean isSms();

    String getDndEnd();

    String getDndStart();

    boolean isDnd();
}
