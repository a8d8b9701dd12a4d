package com.yw.hansong.mvp.model;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;

/**
 * A group's member positions; requestMonitor loads them and reports through the callback, and
 * getPreviousLocation and getNextLocation step through them.
 */
public interface LocationTrackModel {

    /**
     * 当前位置
     *
     */
    LaLn getPhoneLaLn();
    /**
     * 开始位置
     *
     */
    LaLn getNextLocation();
    /**
     * 结束位置
     *
     */
    LaLn getPreviousLocation();

    /**
     * 是正在跟踪
     *
     */
    boolean isPhoneLocated();



    /**
     * 获取轨迹数据
     *
     */
    void requestMonitor(int id, ResultCallback callback);

}
