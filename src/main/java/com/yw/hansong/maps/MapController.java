package com.yw.hansong.maps;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * One map SDK (Google, Baidu or AMap) behind the calls the map screens make. Markers, polylines
 * and polygons are named by their title, so a second call with the same title updates the first.
 */
public interface MapController {
    int getLayoutId();

    /**
     * Runs once the fragment's view exists; refreshable is told when the map is ready.
     */
    void initMap(Fragment fragment, Bundle savedInstanceState, Refreshable refreshable);

    boolean isReady();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void release();

    void setMapType(int type);

    void setMyLocationEnabled(boolean enabled);

    /**
     * defaultZoom true zooms to 16; false keeps the zoom.
     */
    void moveCamera(LaLn point, boolean defaultZoom);

    void zoomIn();

    void zoomOut();

    /**
     * Fits the camera to the points, after a short wait when delayed is true.
     */
    void includePoints(ArrayList<LaLn> points, boolean delayed);

    LaLn getCenterPosition();

    boolean isInsideMap(LaLn point);

    /**
     * Pixels across a circle of radius metres, measured over pixelLength pixels of the map.
     */
    int getFenceWidth(int radius, int pixelLength);

    /**
     * Adds the marker, or updates the one with the same title.
     */
    void addMarker(MarkerInfo markerInfo);

    /**
     * Adds the polyline, or updates the one with the same name.
     */
    void addPolyline(Polygon2 polyline);

    /**
     * Adds the polygon, or updates the one with the same name.
     */
    void addPolygon(Polyline2 polygon);

    /**
     * Removes the polyline with this name.
     */
    void removePolyline(String name);

    /**
     * Removes every marker, polyline and polygon.
     */
    void clearMap();

    /**
     * Puts the phone's last position on the map again.
     */
    void refreshPhoneLocation();

    /**
     * Turns off rotate gestures.
     */
    void disableRotateGestures();

    void showInfoWindow(String title);

    /**
     * Whether an info window is open.
     */
    boolean isInfoWindowShown();

    void setInfoWindowAdapter(InfoWindowAdapter adapter);

    /**
     * Hands the info window adapter to the map.
     */
    void initInfoWindowAdapter();

    /**
     * backgrounds holds the view's normal and pressed background.
     */
    void setClickListeners(View view, ViewClickListener listener, int[] backgrounds);

    void setOnMarkerClickListener(MarkerClickListener listener);

    void setOnMapClickListener(MapClickListener listener);

    void setOnCameraChangerListener(CameraChangeListener listener);

    void setOnLocationChangeLister(LocationChangeListener listener);
}
