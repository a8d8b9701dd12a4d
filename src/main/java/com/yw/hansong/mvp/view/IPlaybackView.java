/*
 * Playback contract: a route is drawn with drawHistory, while play state, time and speed progress,
 * max time and start and end times are read or set by the caller.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerOption;
import com.yw.hansong.maps.PolylineOption;

import java.util.ArrayList;

public interface IPlaybackView {
    void moveToPoints(ArrayList<LaLn> points);
    void moveToPosition(LaLn laLn, boolean addMarker);
    void addMarker(MarkerOption markerOption);
    void cleanMap();
    /**
     * @param content content of bubble
     */
    void renderInfoWindow(String content);

    /**
     * showInfoWindow
     */
    void showInfoWindow();

    void drawHistory(PolylineOption polylineOption);
    void bottom(boolean show);
    int getDeviceId();
    /**
     * Max time and time progress have both getters and setters, so a caller can read the position
     * and move it.
     */
    int getMaxTime();
    int getSpeedProgress();
    int getTimeProgress();
    String getStartTime();
    String getEndTime();
    boolean isInfoWindowShow();
    /**
     * isMapReady and isInfoWindowShow are queries a caller can check before acting on the map.
     */
    boolean isMapReady();
    void setPlay(boolean play);
    boolean isPlay();
    void setMaxTime(int maxTime);
    void setTimeProgress(int progress);
    void showToast(String message);

}
