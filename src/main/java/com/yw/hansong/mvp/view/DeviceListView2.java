/*
 * Supplies a crowd id to a presenter and accepts a device list or a message in return.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.DeviceBean;

import java.util.ArrayList;

public interface DeviceListView2 {
    void showDeviceList(ArrayList<DeviceBean> deviceList);

    int getCrowdId();

    void showMessage(String message);
}
