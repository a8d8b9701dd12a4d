/*
 * Model contract for editing a fence: phone and device positions, saving the fence's name, centre,
 * alert switches and address, updating related devices, and computing layout params for the
 * on-screen circle from left, top and size.
 */
package com.yw.hansong.mvp.model;

import android.widget.RelativeLayout;

import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.MVPCallback;

public interface IFenceEditModel {
    boolean isLocation();

    LaLn getPhoneLaLn();

    void updateFence(int fenceId, String fenceName, LaLn fenceLaLn, int i, boolean alertIn, boolean alertOut, boolean enableRepeat, String address, MVPCallback mMVPCallback);

    LocationBean getDeviceLocation(int i);

    RelativeLayout.LayoutParams computeCircleLayoutParams(int left, int top, int size, RelativeLayout.LayoutParams fence);

    void updateRelatedDevices(int fenceId, String deviceIds, MVPCallback mMVPCallback);
}
