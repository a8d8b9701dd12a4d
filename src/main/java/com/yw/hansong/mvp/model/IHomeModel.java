/*
 * Model contract behind the home map: it tracks a current device, switched by id or by stepping
 * with toLastDevice and toNextDevice, and exposes that device's position, battery, name, SIM,
 * distance, avatar, map line and allowed actions.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.PolylineOption;
import com.yw.hansong.mvp.MVPCallback;

public interface IHomeModel {

    int getDeviceId();

    int getBatteryRes();

    String getBatteryStr();

    LaLn getDeviceLaLn();

    void setDeviceId(int id);

    LaLn getPhoneLaLn();

    void toLastDevice();

    void toNextDevice();

    int getAvatarError();

    String getDeviceName();

    String getDeviceSIM();

    String getDistance();

    void onDestroyGeoCode();

    void getMonitor(MVPCallback mMVPCallback);

    PolylineOption getPDLine();

    boolean isAdmin();

    String getInfoWindowContent();

    String getDeviceAvatar();

    boolean enableChat();

    boolean enableCall();

    boolean enableLocation();

    boolean isLocation();
}
