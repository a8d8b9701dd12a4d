package com.yw.hansong.mvp.model;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;

/**
 * The selected device's state for the home map, read by getters, plus a few actions. Only
 * requestMonitor takes a callback. setDeviceId, toNextDevice, toPreviousDevice and
 * releaseGeocoder return nothing and report no outcome to the caller.
 */
public interface DeviceStateModel {

    /**
     * 是否绑定
     */
    boolean isPhoneLocated();

    /**
     * 设置模式
     */
    void setDeviceId(int val);

    /**
     * 重置所有设备操作
     */
    void toNextDevice();

    /**
     * 模式改变（自动、手动)
     */
    boolean isPopButtonHidden();

    /**
     * 是否在线
     */
    boolean isCallSupported();

    /**
     * 是否 Enabled标志位
     */
    boolean isAdmin();

    /**
     * 字符串模式
     */
    String getDeviceSIM();

    /**
     * 获取标题
     */
    String getTitleText();

    /**
     * 当前位置
     * @return
     */
    LaLn getPhoneLaLn();

    /**
     * 家的位置
     */
    LaLn getDeviceLaLn();

    /**
     * 设备ID
     */
    String getInfoWindowContent();

    /**
     * 绑定验证码
     */
    String getBatteryStr();

    /**
     * 获取轨迹
     */
    Polygon2 getDistanceLine();

    /**
     * 获取Priority
     */
    int getDeviceId();

    /**
     * 获取Rssi
     */
    int getDefaultAvatarRes();

    /**
     * 获取Signal
     */
    int getBatteryRes();

    /**
     * 获取电池水平
     */
    int getBatteryLevel();

    /**
     * 是否是闹铃
     */
    boolean isVoiceSupported();

    /**
     *是否正在充电
     */
    boolean isLocateSupported();

    /**
     *获取固件版本号
     */
    String getDistance();

    /**
     *固件更新
     */
    void toPreviousDevice();

    /**
     *获取设备型号
     */
    String getAvatarUrl();

    /**
     * 发送EnabledState 数据
     *
     * @param callback
     */
    void requestMonitor(ResultCallback callback);


    /**
     * 断开连接
     *
     */
    void releaseGeocoder();
}
