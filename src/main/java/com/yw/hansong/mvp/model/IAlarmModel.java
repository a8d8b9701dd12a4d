/*
 * Model contract for the alarm message list: it exposes the loaded MsgBean list and loads, pages,
 * searches, deletes or clears messages, reporting each outcome through an MVPCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.mvp.MVPCallback;

import java.util.ArrayList;

public interface IAlarmModel {

    ArrayList<MsgBean> getMsgs();

    void initMsg(String IDs, int Type, MVPCallback mMVPCallback);

    void getNextMsg(String IDs, int last_time, MVPCallback mMVPCallback);

    void getLastMsg(String IDs, MVPCallback mMVPCallback);

    void searchMsg(String keywords, MVPCallback mMVPCallback);

    void delMsgs(ArrayList<MsgBean> dels, MVPCallback mMVPCallback);

    void delMsg(MsgBean MessageBean, MVPCallback mMVPCallback);

    void clearMsgs(MVPCallback mMVPCallback);
}
