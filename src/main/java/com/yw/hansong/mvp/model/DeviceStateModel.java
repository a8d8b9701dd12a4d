package com.yw.hansong.mvp.model;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Current device state read by getters, plus a few actions. Only requestSwitch takes a callback.
 * setMode, resetAll, upgrade and disconnect return nothing and report no outcome to the caller.
 * Signal, battery and priority values come back as plain ints.
 */
public interface DeviceStateModel {

    /**
     * 是否绑定
     */
    boolean isBound();

    /**
     * 设置模式
     */
    void setMode(int mode);

    /**
     * 重置所有设备操作
     */
    void resetAll();

    /**
     * 模式改变（自动、手动)
     */
    boolean isAutoMode();

    /**
     * 是否在线
     */
    boolean isOnlineState();

    /**
     * 是否 Enabled标志位
     */
    boolean isEnabledFlag();

    /**
     * 字符串模式
     */
    String getModeText();

    /**
     * 获取标题
     */
    String getTitleText();

    /**
     * 当前位置
     * @return
     */
    LaLn getLocation();

    /**
     * 家的位置
     */
    LaLn getHome();

    /**
     * 设备ID
     */
    String getInfoWindowContent();

    /**
     * 绑定验证码
     */
    String getBindCode();

    /**
     * 获取轨迹
     */
    Polygon2 getTrack();

    /**
     * 获取Priority
     */
    int getPriority();

    /**
     * 获取Rssi
     */
    int getRssi();

    /**
     * 获取Signal
     */
    int getSignal();

    /**
     * 获取电池水平
     */
    int getBatteryLevel();

    /**
     * 是否是闹铃
     */
    boolean isAlarmOn();

    /**
     *是否正在充电
     */
    boolean isCharging();

    /**
     *获取固件版本号
     */
    String getFirmware();

    /**
     *固件更新
     */
    void upgrade();

    /**
     *获取设备型号
     */
    String getModel();

    /**
     * 发送EnabledState 数据
     *
     * @param callback
     */
    void requestSwitch(ResultCallback callback);


    /**
     * 断开连接
     *
     */
    void disconnect();
}
