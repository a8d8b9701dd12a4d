/*
 * Serializable record of one command sent to a device: whether it was sent and answered, the time
 * of each as text, and the reply; toString prints every field.
 */
package com.yw.hansong.bean.formodel;

import java.io.Serializable;

public class CommandRecordBean   implements Serializable{

    public int CommandRecordId;           //命令记录Id
    public String Name;                   //命令名称
    public boolean Send;                  //是否发送
    public String SendTime;               //发送时间
    public boolean Response;              //是否回复
    public String ResponseTime;           //回复时间
    public String ResponseData;           //回复内容

    @Override
    public String toString() {
        return "CommandRecordId:"+CommandRecordId+" Name:"+Name+" Send:"+Send+" SendTime:"+SendTime+" Response:"+Response+" ResponseTime:"+ResponseTime+" ResponseData:"+ResponseData;
    }
}
