/*
 * Contract for showing one stop on a map: getStopReport supplies the stop, and the view receives
 * its location, marker, info text and info window.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;

public interface StopReportView{

    StopReportBean getStopReport();

    void moveTo(LaLn geo);

    void showError(String error);

    void setInfo(String subtitle, String bookId);

    void showLocation(LaLn latLng);

    int getDeviceId();

    void addMarker(MarkerInfo markerInfo);

    void showInfoWindow();
}
