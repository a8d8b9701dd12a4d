/*
 * Serializable record of one device in a crowd, linked to it by CrowdId; Model and Status are
 * integer codes, and toString prints all five fields.
 */
package com.yw.hansong.bean.forgroup;

import java.io.Serializable;

public class CrowdDeviceBean  implements Serializable{
    public int DeviceId;                //DeviceId
    public String Name;
    public int CrowdId;
    public int Model;                   //0主设备 1副设备
    public int Status;                  //0未开启定位 1已开启定位 11需要授权 2授权中

    @Override
    public String toString() {
        return "DeviceId:"+DeviceId+" Name:"+Name+" CrowdId:"+CrowdId+" Model:"+Model+" Status:"+Status;
    }
}
