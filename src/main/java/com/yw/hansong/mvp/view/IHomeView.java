/*
 * Home map contract: it toggles command, location, chat and call actions, shows device name,
 * avatar and distance, and draws markers, lines and info windows.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerOption;
import com.yw.hansong.maps.PolylineOption;

import java.util.ArrayList;

public interface IHomeView {
    void enableCommand(boolean enable);
    void enableLocation(boolean enable);
    void enableChat(boolean enable);
    void enableCall(boolean enable);
    void setDistance(String distance);
    void showDistance(boolean show);
    void setDeviceName(String name);
    void setDeviceAvatar(String avatarUrl,int alarm);
    void addMarker(MarkerOption markerOption);
    void moveToPhone(LaLn laLn);
    void moveToDevice(LaLn laLn);
    void moveToPoints(ArrayList<LaLn> points);
    void drawLine(PolylineOption polylineOption);
    /**
     * Lines are removed by a String ID rather than by the PolylineOption.
     */
    void removeLine(String id);
    /**
     * Info windows are keyed by an int ID, so rendering, showing and the visibility check each
     * name the window they target.
     */
    void renderInfoWindow(int id,String title,String content,String date,int deviceType);
    /**
     *showInfoWindow
     */
    void showInfoWindow(int id);

    /**
     * is infoWindow show
     */
    boolean isInfoWindowShow(int id);
    void onCall(String phone);
    void monitorSuccess();
    void cleanMap();
    void progress(boolean pro);
    void showToast(String message);

}
