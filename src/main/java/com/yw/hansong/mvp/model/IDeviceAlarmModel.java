/*
 * Model contract for one device's alarm messages: loading, paging both ways, deleting selected or
 * single messages and clearing all, keyed by device id, with results sent through the callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.mvp.MVPCallback;

import java.util.ArrayList;

public interface IDeviceAlarmModel {

    void initMsg(int type, int device_id, String Data, MVPCallback mMVPCallback);

    void getNextMsg(int device_id, String Data, MVPCallback mMVPCallback);

    void getLastMsg(int device_id, String Data, MVPCallback mMVPCallback);

    void delMsgs(ArrayList<MsgBean> dels, MVPCallback mMVPCallback);

    void delMsg(MsgBean MessageBean, MVPCallback mMVPCallback);

    void clearMsgs(int deviceId, MVPCallback mMVPCallback);
}
