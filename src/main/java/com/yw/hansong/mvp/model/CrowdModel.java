package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * Devices of a crowd by position; joining reports its outcome through the callback.
 */
public interface CrowdModel {

    /**
     * 获取群落设备
     */
    ArrayList<CrowdDeviceBean> getCrowdDevices(int position);

    /**
     * 加入群落
     * @param text
     * @param callback
     */
    void joinCrowd(int position, int text, ResultCallback callback);
}
