package com.yw.hansong.mvp.view;

/**
 * Contract for device details. getCurrentDeviceId reports the device shown.
 */
public interface DeviceView {
    void setModel( String password);

    void setAvatar( String text,  int page);

    void setImsi( String remark);

    void setRemark( String mode);

    void setVersion( String ver);

    void setName( String tip);

    void showError( String error);

    void setTapeSurplus( String model);

    void setSmsSurplus( String owner);

    void setImei( String imei);

    void setAdmin(boolean value);

    void setFilterWifi(boolean value);

    void onResultCode(int index);

    void setFilterLbs(boolean value);

    int getCurrentDeviceId();
}
