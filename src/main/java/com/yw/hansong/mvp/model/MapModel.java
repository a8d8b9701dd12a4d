package com.yw.hansong.mvp.model;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Map item lookups by id, plus centre and located state. Only locate reports through a callback.
 */
public interface MapModel {

    /**
     * 地图标题
     *
     * @param id
     */
    String getMapTitle(int id);

    /**
     * 地图描述
     * @param id
     */
    String getSnippet(int id);


    /**
     * 地图地址
     *
     * @param id
     */
    String getMapAddress(int id);

    /**
     * 是否选中
     * @param id
     */
    boolean isSelected(int id);

    /**
     * 获取瓦片覆盖物
     *
     * @param id
     */
    Polygon2 getTile(int id);

    /**
     * 返回点
     */
    LaLn getPointAt(int id);

    /**
     * 中心点
     */
    LaLn getCenter();

    /**
     * 是否定位
     *
     */
    boolean isLocated();
    /**
     * 重置地图标识
     *
     */
    void resetMap();
    /**
     * 是否显示
     * @param id
     */
    boolean isVisibleAt(int id);
    /**
     * 地图覆盖物
     * @param id
     * @param callback
     */
    void locate(int id, ResultCallback callback);
}
