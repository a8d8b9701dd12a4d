/*
 * Declares marker loading for one stop-report entry, plus getters for the device name, phone
 * position, location flag and an entry's info-window text, and release of the geocoder.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.MVPCallback;

public interface IStopReportMapModel {

    void getMarker(int DeviceID,StopReportBean mStopReportBean, MVPCallback mMVPCallback);

    String getDeviceName(int DeviceID);

    LaLn getPhoneLaLn();

    boolean isLocation();

    void onDestroyGeoCode();

    String getInfoWindowContent(StopReportBean mStopReportBean);
}
