/*
 * Holds one tracked device's ownership, model, status, profile and usage-count fields, and can
 * persist itself through the device database kept by the App singleton. DeviceId is the key other
 * beans use to find this record again through App.getDevice. Model is the key into stored model
 * data, read through App.getDeviceModel or DeviceModelBean.getModel.
 */
package com.yw.hansong.bean;

import com.yw.hansong.utils.App;

import java.io.Serializable;

public class DeviceBean implements Serializable {
    /**
     * Key for App.getDevice lookups and for per-device preference keys such as
     * "Location[<DeviceId>]" in LocationBean.
     */
    public int DeviceId; // 设备Id
    public int UserId; // 资源所有人用户Id
    public int GroupId; // 设备分组Id
    /**
     * LocationBean.getDeviceType passes this id to App.getDeviceModel to read the model's Type.
     */
    public int Model; // 设备型号Id
    public String SerialNumber; // 序列号

    public int Power; // 权限等级
    public boolean MPay;
    public boolean RPay;
    public boolean Enable; // 是否启用
    public int Status; // 状态
    public String CustomerStatus;

    public int StatusTime; // 状态时间
    public String Avatar; // 设备头像

    public String Birthday; // 生日
    public int Sex; // 性别
    public int Height; // 身高
    public int Weight; // 体重
    public String Name;
    public String ExpireDate; // 到期日期
    public String ContactPerson; // 联系人
    public String ContactNumber; // 联系号码
    public String PhoneNumber; // 设备端手机号码
    public String Remark; // 备注
    public String LicensePlate; // 车牌号码

    public String IMSI;

    public int VoiceCount; // 语音消息数量
    public int SMSCount; // 短信数量
    public int PhoneCount; // 电话数量

    public int IsGlLbs;
    public int IsGlWifi;

    /**
     * Delegates storage to the device database held by App. This bean does no checks of its own,
     * so fill the fields before calling.
     */
    public void saveInDB() {
        App.getInstance().getDeviceDb().saveDevice(this);
    }

    /**
     * Text for logging, listing every field except MPay and RPay.
     */
    @Override
    public String toString() {
        return new StringBuilder().append("DeviceId:").append(DeviceId).append("UserId:").append(UserId).append("GroupId:").append(GroupId).append(" Model:").append(Model).append(" Name:").append(Name).append(" SerialNumber:").append(SerialNumber).append(" PhoneNumber:").append(PhoneNumber).append(" Power:").append(Power).append(" Enable:").append(Enable).append(" Status:").append(Status).append("CustomerStatus").append(CustomerStatus).append(" StatusTime:").append(StatusTime).append(" Avatar:").append(Avatar).append(" Birthday:").append(Birthday).append(" Sex:").append(Sex).append(" Height:").append(Height).append(" Weight:").append(Weight).append(" ExpireDate:").append(ExpireDate).append(" ContactPerson:").append(ContactPerson).append(" ContactNumber:").append(ContactNumber).append(" Remark:").append(Remark).append(" LicensePlate:").append(LicensePlate).append(" IMSI:").append(IMSI).append(" VoiceCount:").append(VoiceCount).append(" SMSCount:").append(SMSCount).append(" PhoneCount:").append(PhoneCount).append(" IsGlWifi:").append(IsGlWifi).append(" IsGlLbs:").append(IsGlLbs).toString();
    }

}
