package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * Devices of a crowd by position; deleting one reports its outcome through the callback.
 */
public interface CrowdModel {

    /**
     * 获取群落设备
     */
    ArrayList<CrowdDeviceBean> getCrowdDevices(int position);

    /**
     * 删除群落设备
     * @param text
     * @param callback
     */
    void deleteCrowdDevice(int position, int text, ResultCallback callback);
}
