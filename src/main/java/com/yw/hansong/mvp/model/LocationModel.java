package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * A device's history for playback, plus lookups by point index. Only loadHistory reports through
 * a callback.
 */
public interface LocationModel {

    /**
     * 位置信息列表
     */
    ArrayList<LocationBean> getPoints();

    /**
     * 位置信息列表索引
     * @return
     */
    ArrayList<Integer> getStopPoints();

    /**
     * 位置信息
     */
    LocationBean getDeviceLocation(int index);

    /**
     * 获取当前位置
     */
    LaLn getPhoneLaLn();

    /**
     * 更新位置
     */
    void loadHistory(int deviceId, String from, String to, ResultCallback callback);

    /**
     * 获取列表某一位类型
     */
    String getInfoWindowContent(int index);

    /**
     * 获取列表某一位置
     */
    String getStopInfoWindowContent(int index);

    /**
     * 获取列表某一地址
     */
    String getStatusText(int id);

    /**
     * 是否有位置数据
     */
    boolean isPhoneLocated();

    /**
     * 第一个位置数据
     */
    LocationBean getFirstLocation();

    /**
     * 最后一个位置数据
     */
    LocationBean getLastLocation();

    /**
     * 设置信息
     */
    Polygon2 getRoute();
}
