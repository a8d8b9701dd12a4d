package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * Location records plus lookups by list position. hasLocation should be checked before
 * getFirstLocation or getLastLocation. Only updateLocation reports through a callback.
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
    ArrayList<Integer> getIndexList();

    /**
     * 位置信息
     */
    LocationBean getLocationAt(int position);

    /**
     * 获取当前位置
     */
    LaLn getCurrentLatLng();

    /**
     * 更新位置
     */
    void updateLocation(int wifiOffsetNorth, String wifiOffsetEast, String wifiOffsetSouth, ResultCallback callback);

    /**
     * 获取列表某一位类型
     */
    String getTypeAt(int position);

    /**
     * 获取列表某一位置
     */
    String getNameAt(int position);

    /**
     * 获取列表某一地址
     */
    String getAddressById(int position);

    /**
     * 是否有位置数据
     */
    boolean hasLocation();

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
    Polygon2 getMapSettings();
}
