package com.yw.hansong.mvp.model;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;

/**
 * The tracked device's data by id, plus the phone's position. Only requestTracking reports through
 * a callback.
 */
public interface MapModel {

    /**
     * 地图标题
     *
     * @param id
     */
    String getDeviceName(int deviceId);

    /**
     * 地图描述
     * @param id
     */
    String getDistance(int deviceId);


    /**
     * 地图地址
     *
     * @param id
     */
    String getDeviceSIM(int deviceId);

    /**
     * 是否选中
     * @param id
     */
    boolean isLocateSupported(int deviceId);

    /**
     * 获取瓦片覆盖物
     *
     * @param id
     */
    Polygon2 getDistanceLine(int deviceId);

    /**
     * 返回点
     */
    LaLn getDeviceLaLn(int deviceId);

    /**
     * 中心点
     */
    LaLn getPhoneLaLn();

    /**
     * 是否定位
     *
     */
    boolean isPhoneLocated();
    /**
     * 重置地图标识
     *
     */
    void releaseGeocoder();
    /**
     * 是否显示
     * @param id
     */
    boolean isCallSupported(int deviceId);
    /**
     * 地图覆盖物
     * @param id
     * @param callback
     */
    void requestTracking(int deviceId, ResultCallback callback);
}
