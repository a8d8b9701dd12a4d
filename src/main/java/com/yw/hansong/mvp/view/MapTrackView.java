package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;

import java.util.ArrayList;

/**
 * Contract for track playback. It exposes playing state, speed, index and position, plus route
 * drawing.
 */
public interface MapTrackView {

    void showError(String error);

    void setSubtitle(String content);

    void setSpeed(int value);

    void showBottomPanel(boolean isPlaying);

    void setZoom(int zoom);

    boolean isVisible();

    void addMarker(MarkerInfo markerInfo);

    void showRoute(ArrayList<LaLn> route);

    void showInfoWindow();

    void setAddress(String address);

    void setFollow(boolean isFollow);

    void addPoint(LaLn geoPoint, boolean isInsert);

    void drawRoute(Polygon2 optionss);

    void clearMap();

    /**
     * getRadius and isInside are provided together so the presenter can test points against the
     * view's radius.
     */
    boolean isInside(LaLn geo);

    int getRadius();

    String getDeviceID();

    int getPosition();

    String getName();

    int getSpeed();

    int getIndex();

    boolean isReady();

    boolean isPlaying();
}
