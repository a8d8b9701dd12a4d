/*
 * getMsgList returns a list of MsgBean directly; all seven other methods report through a
 * ResultCallback. deleteMsg takes one MsgBean and deleteMsgs a list of them. loadNewer and
 * loadLatest take a message-data string and a type, loadOlder and searchByDeviceName take a key,
 * and clearAll takes only the callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

public interface MsgModel {

    /**
     * 消息中心数据
     *
     * @return
     */
    ArrayList<MsgBean> getMsgList();

    /**
     * 消息列表多项数据处理
     *
     * @param callback
     */
    void deleteMsgs(ArrayList<MsgBean> messageBeans, ResultCallback callback);
    /**
     *
     * 消息列表单项数据处理
     *
     * @param callback
     */
    void deleteMsg(MsgBean messageBean, ResultCallback callback);


    /**
     * 设为已读
     */
    void loadNewer(String msgData, int type, ResultCallback callback);

    /**
     * 设为未读
     */
    void loadLatest(String msgData, int type, ResultCallback callback);

    /**
     * 查询
     */
    void loadOlder(String key, ResultCallback callback);

    /**
     * 清空消息
     */
    void clearAll(ResultCallback callback);

    /**
     * 移除消息
     */
    void searchByDeviceName(String key, ResultCallback callback);
}
