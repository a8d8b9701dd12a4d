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
    void updateFence(int fenceId, String name, int type, String polygon, LaLn latLng, int radius, boolean enable, boolean enter, boolean exit, String remark, ResultCallback callback);

    LaLn getPhoneLaLn();

    boolean isPhoneLocated();

    /**
     * 移除覆盖物
     *
     */
    void updateRelatedDevices(int fenceId, String idsStr, ResultCallback callback);

    /**
     * Computes layout params for the marker view from width, left and right, starting from rlp.
     */
    RelativeLayout.LayoutParams layoutFenceCircle(int diameter, int width, int height, RelativeLayout.LayoutParams layoutParams);
}
