/*
 * Device picker contract tied to one crowd ID: it receives a DeviceBean list.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.DeviceBean;

import java.util.ArrayList;

public interface IGroupSelectDeviceView {
    void setDevices(ArrayList<DeviceBean> deviceBeans);
    int getCrowdID();
    void showToast(String message);

}
