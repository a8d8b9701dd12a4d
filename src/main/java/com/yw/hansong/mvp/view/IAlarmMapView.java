/*
 * Alarm map contract for one device and message ID: it receives markers, camera moves to phone or
 * device, a title, an info window and a generic action code.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerOption;

public interface IAlarmMapView {

    int getDeviceID();

    int getMsgID();

    void addMarker(MarkerOption markerOption);

    void moveToPhone(LaLn laLn);

    void moveToDevice(LaLn laLn);

    void setTitle(String title);

    /**
     * Filling the info window is declared apart from showInfoWindow, so content and date are set
     * in one call and display happens in another.
     */
    void renderInfoWindow(String content, String date);

    /**
     * showInfoWindow
     */
    void showInfoWindow();

    /**
     * is infoWindow show
     */
    boolean isInfoWindowShow();

    /**
     * clean Map
     */
    void cleanMap();

    void action(int i);

    void showToast(String message);
}
