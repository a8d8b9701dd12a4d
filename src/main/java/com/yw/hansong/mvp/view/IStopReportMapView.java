/*
 * Stop-report map contract: it reads a StopReportBean and a device ID, and receives markers,
 * camera moves, a title and an info window.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerOption;

public interface IStopReportMapView {

    StopReportBean getStopReportBean();

    int getDeviceID();

    void addMarker(MarkerOption markerOption);

    void moveToPhone(LaLn laLn);

    void moveToDevice(LaLn laLn);

    void setTitle(String title);

    /**
     * Content and date fill the window; showInfoWindow displays it.
     */
    void renderInfoWindow(String content, String date);

    void showInfoWindow();

    boolean isInfoWindowShow();

    void cleanMap();

    void showToast(String message);


}
