package com.yw.hansong.mvp.view;

/**
 * Contract for device settings. Each feature has a setter, and only alarm, locate, power, wifi and
 * connection state can be read back.
 */
public interface DeviceSettingsView {
    void showError(String error);

    void setPhoneNumber(String phoneNumber);

    void setAlarmEnabled(boolean value);

    void setSpeedAlarm(boolean value);

    boolean isAlarmEnabled();

    void setSoundEnabled(boolean value);

    void setBluetooth(boolean value);

    void setLocateEnabled(boolean value);

    boolean isLocateEnabled();

    void setRecordEnabled(boolean value);

    boolean isPowerOn();

    void setServerAddress(String str);

    void setSleepMode(boolean value);

    void setVibrate(boolean value);

    void setWifi(boolean value);

    boolean isWifi();

    String getDeviceID();

    String getServerHost();

    boolean isConnected();
}
