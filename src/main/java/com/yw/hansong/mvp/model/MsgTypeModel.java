/*
 * Works with lists of selected type ids. isValidMsgType returns a boolean from a message id, a
 * text, the selected ids and a saved MsgTypeBean list. removeTypes and saveMsgTypes take the
 * selected ids, and describeTypes turns them into a string. Only loadMsgTypes reports through a
 * ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

public interface MsgTypeModel {

    /**
     * 是否是常用命令
     *
     */
    boolean isValidMsgType(int msgId, String texts, ArrayList<Integer> mSelectedIds, ArrayList<MsgTypeBean> mSaveMsgType);

    /**
     * 移除ids
     *
     * @param mSelectedIds
     */
    void removeTypes(ArrayList<Integer> mSelectedIds);

    /**
     * 保存常用指令
     *
     */
    void saveMsgTypes(int id, ArrayList<Integer> mSelectedIds);

    /**
     * 文本类型
     *
     */
    String describeTypes(ArrayList<Integer> mSelectedIds);

    /**
     * 初始化数据
     *
     */
    void loadMsgTypes(int id,ResultCallback callback);

}
