package com.yw.hansong.mvp.model;

import android.widget.RelativeLayout;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Map marker data and placement. addMarker and removeMarker report through the callback;
 * getPosition and isMarkerVisible read the current marker.
 */
public interface MarkerModel {

    /**
     * 覆盖物数据
     *
     * @param id
     * @param title
     * @param latLng
     */
    void addMarker(int id, String title, int fenceType, String address, LaLn latLng, int fenceRadius, boolean visible, boolean vertical, boolean enabled, String batteryFilterText, ResultCallback callback);

    LaLn getPosition();

    boolean isMarkerVisible();

    /**
     * 移除覆盖物
     *
     */
    void removeMarker(int id, String title,ResultCallback callback);

    /**
     * Computes layout params for the marker view from width, left and right, starting from rlp.
     */
    RelativeLayout.LayoutParams layoutMarker(int width, int left, int right, RelativeLayout.LayoutParams rlp);
}
