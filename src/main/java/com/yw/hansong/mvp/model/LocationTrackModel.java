package com.yw.hansong.mvp.model;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Track positions and tracking state; startTracking loads track data and reports through the
 * callback.
 */
public interface LocationTrackModel {

    /**
     * 当前位置
     *
     */
    LaLn getCurrentPosition();
    /**
     * 开始位置
     *
     */
    LaLn getStartPosition();
    /**
     * 结束位置
     *
     */
    LaLn getEndPosition();

    /**
     * 是正在跟踪
     *
     */
    boolean isTracking();



    /**
     * 获取轨迹数据
     *
     */
    void startTracking(int index, ResultCallback back);

}
