package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

/**
 * Friend list per device position; add, remove and alias changes report through the callback.
 */
public interface FriendModel {

    /**
     * 获取好友个数
     *
     * @return
     */
    int selectDevice(int position);

    /**
     * 添加好友
     *
     * @param callback
     */
    void showFilteredGroups(int position, String newFriend, ResultCallback callback);

    /**
     * 移除好友
     *
     * @param callback
     */
    void reloadGroupsFromDb(int position, String positionId, ResultCallback callback);

    /**
     * 设置好友别名
     *
     * @param callback
     */
    void requestGroupList(int position, String newAlias, boolean isSuccess, ResultCallback callback);
}
