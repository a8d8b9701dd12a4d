/*
 * selectDevice returns an int for an id directly; the other three methods take a type and a
 * keyword and answer through a ResultCallback, and requestGroupList also takes an isRemoved flag.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface FriendModel {

    /**
     * 获取好友个数
     *
     * @return
     */
    int selectDevice(int id);

    /**
     * 添加好友
     *
     * @param callback
     */
    void showFilteredGroups(int type, String keyword, ResultCallback callback);

    /**
     * 移除好友
     *
     * @param callback
     */
    void reloadGroupsFromDb(int type, String keyword, ResultCallback callback);

    /**
     * 设置好友别名
     *
     * @param callback
     */
    void requestGroupList(int type, String keyword, boolean isRemoved, ResultCallback callback);
}
