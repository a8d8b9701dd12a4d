package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * Monitoring-group management. getIdList and joinIds convert device lists to ids and a joined
 * string locally. Create, move, delete and load report their outcomes through the ResultCallback.
 */
public interface DeviceGroupModel {

    /**
     * 创建分组
     *
     * @param groupId
     * @param callback
     */
    void createGroup(String groupId, ResultCallback callback);

    /**
     * 获取对应ID集合
     *
     * @param watches
     * @return
     */
    ArrayList<Integer> getIdList(ArrayList<DeviceBean> watches);

    /**
     * 移动监护组
     *
     * @param ids
     * @param callback
     */
    void moveDevices(int mark,ArrayList<Integer> ids, ResultCallback callback);

    /**
     * 监护组集合ID
     *
     * @param ids
     * @return
     */
    String joinIds(ArrayList<Integer> ids);

    /**
     * 删除所选监护群
     *
     * @param id
     * @param callback
     */
    void deleteGroup(int id, ResultCallback callback);

    /**
     * 加载分组
     *
     * @param callback
     */
    void loadGroups(ResultCallback callback);
    /**
     * @param mSelectedIds
     * @return
     */
    boolean isAllOnline(ArrayList<Integer> mSelectedIds);
}
