/*
 * Device-info screen contract: name, model, IMEI, IMSI and counters are pushed as strings, along
 * with admin and positioning flags, and the device ID is read back.
 */
package com.yw.hansong.mvp.view;

public interface IDeviceInfoView {
    void setName(String name);
    void setModel(String model);
    /**
     * The avatar setter also receives the device type.
     */
    void setAvatar(String avatar,int deviceType);
    void setIMEI(String imei);
    void setIMSI(String imsi);
    void setRemark(String remark);
    void setPhoneCount(String phoneCount);
    void setVoiceCount(String voiceCount);
    void setSMSCount(String smsCount);
    void setIsAdmin(boolean isAdmin);
    void updateSuccess(int deleteCode);
    void showToast(String message);

    void setIsGlLbs(boolean isGl);
    void setIsGlWifi(boolean isGl);
    int getDeviceID();
}
