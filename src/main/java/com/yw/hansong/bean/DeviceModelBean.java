/*
 * Describes a device model: feature switches, payment texts, and lists of message types and
 * command types. It is kept in app preferences as raw JSON under the key "DeviceModel[<Id>]".
 * saveInDB writes a JSON string the caller already has, and getModel reads it back and parses it
 * with Gson. The stored text must therefore use these field names for the round trip to fill the
 * bean.
 */
package com.yw.hansong.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class DeviceModelBean implements Serializable {

    public int Id; // ID
    public String Name; // 型号

    public int Type;

    public boolean HidenPopStatus; // 是否隐藏status的弹出框
    public boolean HidenPopButton; // 是否隐藏发送命令的弹出框

    public boolean MCall; // 呼叫功能
    public boolean MLocate; // 定位功能
    public boolean MVoice;
    public boolean MVoicePic;
    public boolean MVoiceText;

    public boolean MPay;
    public String MPayText;
    public boolean RPay;
    public String RPayText;
    public String MPayExpired;

    public boolean MReport; // 报告功能
    public boolean MReportParking; // 报告驻点功能
    public boolean MReportMileage; // 报告里程功能

    public boolean MRecord;

    /**
     * Printed in brackets by toString, which expects this list and CommandType to be non-null.
     */
    public ArrayList<MsgTypeBean> MessageType;
    public ArrayList<CommandTypeBean> CommandType;

    /**
     * 从本地存储读取设备型号
     *
     * @param Model 设备型号Id {@linkplain DeviceBean#Model}
     */
    public static DeviceModelBean getModel(int Model) {
        // A new Gson with the app's GsonAdapterFactory is built on every call.
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new GsonAdapterFactory<DeviceModelBean>())
                .create();
        String deviceModelStr = AppPreferences.getInstance().getString(
                "DeviceModel[" + Model + "]");
        // Gson.fromJson returns null for a null string, so a model that was never saved may come
        // back as null.
        return gson.fromJson(deviceModelStr, DeviceModelBean.class);
    }

    /**
     * Takes JSON text rather than a bean and replaces whatever was stored for the same Id. The
     * location cache in LocationBean writes through the same putString2 call.
     */
    public static void saveInDB(int Id, String LocationsStr) {
        AppPreferences.getInstance().putString2("DeviceModel[" + Id + "]", LocationsStr);
    }

    @Override
    public String toString() {
        // Builds the scalar part first, then appends each message type and command type in
        // brackets, e.g. " MessageType:[Id:1 Name:x] CommandType:". RPay, RPayText, MPayExpired
        // and MRecord are not printed.
        String str = new StringBuilder().append("Id:").append(Id)
                .append(" Name:").append(Name).append(" Type:").append(Type)
                .append(" HidenPopStatus:").append(HidenPopStatus)
                .append(" HidenPopButton:").append(HidenPopButton).append(" MCall:").append(MCall)
                .append(" MLocate:").append(MLocate).append(" MVoice:").append(MVoice)
                .append(" MVoicePic:").append(MVoicePic).append(" MVoiceText:").append(MVoiceText)
                .append(" MPay:").append(MPay).append(" MPayText:").append(MPayText)
                .append(" MReport:").append(MReport).append(" MReportParking:")
                .append(MReportParking).append(" MReportMileage:").append(MReportMileage)
                .append(" MessageType:").toString();
        Iterator<MsgTypeBean> msgIterator = MessageType.iterator();
        while (msgIterator.hasNext()) {
            str += "[" + msgIterator.next().toString() + "]";
        }
        str += " CommandType:";
        Iterator<CommandTypeBean> commandIterator = CommandType.iterator();
        while (commandIterator.hasNext()) {
            str += "[" + commandIterator.next().toString() + "]";
        }
        return str;
    }
}
