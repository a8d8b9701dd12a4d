/*
 * Model contract for choosing which devices a fence applies to: loading devices, reading and
 * saving the related set, selecting all and checking the selection.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.mvp.MVPCallback;

import java.util.ArrayList;

public interface IFenceDevicesModel {

    void getDevices(MVPCallback mMVPCallback);

    void getRelatedDevices(int DeviceId, MVPCallback mMVPCallback);

    /**
     * Overload that takes the device ids as one string instead of a single int id.
     */
    void getRelatedDevices(String deviceIDs, MVPCallback mMVPCallback);

    void updateRelatedDevices(int fenceId, ArrayList<Integer> relateSelected, MVPCallback mMVPCallback);

    ArrayList<Integer> selectAll(ArrayList<DeviceBean> temp);

    String getRelateStr(ArrayList<Integer> relateSelected);

    boolean checkRelate(ArrayList<Integer> relateSelected);

}
