package com.yw.hansong.mvp.model;

import android.widget.RelativeLayout;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Geofence editing. updateFence and updateRelatedDevices report through the callback;
 * getPhoneLaLn and isPhoneLocated read the phone's position.
 */
public interface MarkerModel {

    /**
     * 覆盖物数据
     *
     * @param id
     * @param title
     * @param latLng
     */
    void updateFence(int id, String title, int fenceType, String address, LaLn latLng, int fenceRadius, boolean visible, boolean vertical, boolean enabled, String batteryFilterText, ResultCallback callback);

    LaLn getPhoneLaLn();

    boolean isPhoneLocated();

    /**
     * 移除覆盖物
     *
     */
    void updateRelatedDevices(int id, String title,ResultCallback callback);

    /**
     * Computes layout params for the marker view from width, left and right, starting from rlp.
     */
    RelativeLayout.LayoutParams layoutFenceCircle(int width, int left, int right, RelativeLayout.LayoutParams rlp);
}
