/*
 * Contract for a device detail screen: name, IMEI, IMSI, model, version, remark and the two
 * surplus values are set as strings, while admin and the WiFi and Lbs filters are set as booleans.
 * onResultCode passes an int index to the view.
 */
package com.yw.hansong.mvp.view;

/**
 * Contract for device details. getCurrentDeviceId reports the device shown.
 */
public interface DeviceView {
    void setModel( String model);

    void setAvatar( String url,  int errorIcon);

    void setImsi( String imsi);

    void setRemark( String remark);

    void setVersion( String ver);

    void setName( String name);

    void showError( String error);

    void setTapeSurplus( String surplus);

    void setSmsSurplus( String surplus);

    void setImei( String imei);

    void setAdmin(boolean value);

    void setFilterWifi(boolean value);

    void onResultCode(int index);

    void setFilterLbs(boolean value);

    int getCurrentDeviceId();
}
