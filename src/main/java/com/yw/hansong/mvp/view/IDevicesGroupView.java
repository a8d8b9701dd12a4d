/*
 * Device-group list contract that reads a keyword and an int filter, and receives grouped devices,
 * size changes, an empty state and action codes.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.DeviceGroupBean;

import java.util.ArrayList;

public interface IDevicesGroupView {
    /**
     * Besides the groups, three counts arrive: active, inactive and offline.
     */
    void refreshDevices(ArrayList<DeviceGroupBean> deviceBeans,int active,int inActive,int offLine);
    void changeDevice(int size);
    String getKeyWord();
    int getFiltrate();
    void devicesNull();
    void action(int action);
    void finishRefreshAnmi();
    void showToast(String message);
}
