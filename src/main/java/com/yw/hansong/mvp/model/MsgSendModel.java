package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * Sending and remark operations. Batch and single sends take MsgBean objects; the rest address a
 * device by watchId. Every outcome comes back through the ResultCallback.
 */
public interface MsgSendModel {

    /**
     * 多条消息发送
     *
     * @param messageBeans
     * @param callback
     */
    void sendBatch(ArrayList<MsgBean> messageBeans, ResultCallback callback);
    /**
     * 单条消息发送
     *
     * @param messageBeans
     * @param callback
     */
    void sendSingle(MsgBean messageBeans, ResultCallback callback);

    /**
     * 目标重命名
     *
     * @param watchId
     * @param newRemark
     * @param callback
     */
    void renameTarget(int watchId, String newRemark, ResultCallback callback);

    /**
     * 设备标注
     *
     * @param watchId
     * @param newRemark
     * @param callback
     */
    void setRemark(int watchId, String newRemark, ResultCallback callback);

    /**
     * 停止自动发送
     *
     * @param watchId
     * @param callback
     */
    void stopSend(int watchId,ResultCallback callback);


    /**
     * 发送消息点击事件
     *
     * @param messageType
     * @param watchId
     * @param callback
     */
    void sendTo(int messageType,int watchId,String msgText, ResultCallback callback);
}
