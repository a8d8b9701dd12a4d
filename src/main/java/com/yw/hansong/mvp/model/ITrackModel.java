/*
 * Declares a model that fetches a device's track through an MVPCallback. It answers per-device
 * queries for position, name, distance, battery text and resource, SIM, the location and call
 * switches, and a polyline, plus phone position, info-window text and geocoder release.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.PolylineOption;
import com.yw.hansong.mvp.MVPCallback;

public interface ITrackModel {

    void getTrack(int DeviceID,MVPCallback mMVPCallback);

    LaLn getDeviceLaLn(int DeviceID);

    String getDeviceName(int DeviceID);

    String getDistance(int DeviceID);

    String getBatteryStr(int DeviceID);

    int getBatteryRes(int DeviceID);

    String getDeviceSIM(int DeviceID);

    LaLn getPhoneLaLn();

    boolean isLocation();

    boolean enableLocation(int DeviceID);

    boolean enableCall(int DeviceID);

    PolylineOption getPDLine(int DeviceID);

    String getInfoWindowContent(int index);

    void onDestroyGeoCode();

}
