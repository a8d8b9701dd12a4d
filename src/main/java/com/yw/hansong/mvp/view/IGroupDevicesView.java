/*
 * Group device list contract: it reads a crowd ID and receives a CrowdDeviceBean list.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdDeviceBean;

import java.util.ArrayList;

public interface IGroupDevicesView {
    int getCrowdID();
    void setGroupDevices(ArrayList<CrowdDeviceBean> crowdDeviceBeans);
    void showToast(String message);

}
