/*
 * Fence-device linking contract for one fence ID: a select toggle with a resource-ID label, the
 * DeviceBean list, related device IDs and an update outcome.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.DeviceBean;

import java.util.ArrayList;

public interface IFenceDevicesView {
    void setBtnSelectText(int textResource);
    void setIsSelect(boolean isSelect);
    boolean IsSelect();
    String getRelateStr();
    ArrayList<DeviceBean> getDevices();
    /**
     * Related devices travel as Integer IDs, kept apart from the DeviceBean list.
     */
    ArrayList<Integer> getRelatedDevices();
    void setDevices(ArrayList<DeviceBean> deviceBeans);
    void setRelatedDevices(ArrayList<Integer> ids);
    int getElectricFenceId();
    void progress(boolean pro);
    void updateSuccess();
    void showToast(String message);
}
