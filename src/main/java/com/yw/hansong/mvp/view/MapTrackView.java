/*
 * Contract for track playback on a map: the presenter reads the start and end times, speed, time
 * progress, maximum time and playing state from the view. It pushes the route, markers, camera
 * moves, status text and slider progress back. isReady and isPlaying expose the view's state.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;

import java.util.ArrayList;

public interface MapTrackView {

    void showError(String error);

    void setInfoWindowText(String content);

    void setMaxTime(int value);

    void showBottomPanel(boolean visible);

    void setTimeProgress(int progress);

    boolean isInfoWindowShown();

    void addMarker(MarkerInfo markerInfo);

    void moveToPoints(ArrayList<LaLn> route);

    void showInfoWindow();

    void setStatusText(String status);

    void setPlaying(boolean playing);

    void moveToPosition(LaLn geoPoint, boolean isFirst);

    void drawRoute(Polygon2 route);

    void clearMap();

    /**
     * Whether the point lies in the part of the map on screen.
     */
    boolean isInside(LaLn geo);

    int getSpeedProgress();

    String getStartTime();

    int getCurrentDeviceId();

    String getEndTime();

    int getTimeProgress();

    int getMaxTime();

    boolean isReady();

    boolean isPlaying();
}
