/*
 * Model contract for listing a group's devices by group position and removing one, reporting
 * through the callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.mvp.MVPCallback;

import java.util.ArrayList;

public interface IGroupDevicesModel {

    ArrayList<CrowdDeviceBean> getGroupDevices(int mPosition);

    void delGroupDevice(int mPosition, int mPosition1, MVPCallback mMVPCallback);
}
