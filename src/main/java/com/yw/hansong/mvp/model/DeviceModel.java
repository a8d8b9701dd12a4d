package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Device lookups by list position, except getDevice, which is keyed by msgId. Binding reports
 * through the callback.
 */
public interface DeviceModel {

    /**
     * 设备信息
     *
     * @param msgId
     * @return
     */
    DeviceBean getDevice(int msgId);

    /**
     * 更新设备数据
     *
     * @param position
     * @param callback
     */
    void refreshDevice(int position, ResultCallback callback);

    /**
     * 获取设备名称
     *
     * @param position
     * @return
     */
    String getDeviceName(int position);
    /**
     * 获取设备状态
     *
     * @param position
     * @return
     */
    int getDeviceStatus(int position);

    /**
     * 绑定设备
     */
    void bindDevice(int hourOfDay, int minute, String CodeText, ResultCallback callback);
}
