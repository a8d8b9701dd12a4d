package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

/**
 * Notification and account options. The getters return current values; saveOptions takes them all
 * at once and reports completion through the callback.
 */
public interface SettingsModel {

    /**
     * 开关状态
     */
    boolean isEnabled();

    /**
     * 可见性状态
     */
    boolean isVisible();

    /**
     * 消息通知开关状态
     */
    boolean isNotifyOn();

    /**
     * 震动提示状态
     */
    boolean isVibrate();

    /**
     * 声音提示状态
     */
    boolean isSound();

    /**
     * 当前账户
     */
    String getAccount();

    /**
     * 当前服务器地址
     */
    String getServerUrl();

    //保存数据

    /**
     * @param enabled  开关
     * @param visible 可见性
     * @param notify    消息通知
     * @param vibrate   震动提示
     * @param sound     声音提示
     * @param account   账户
     * @param url       服务器地址
     * @param callback  状态回调
     */
    void saveOptions(boolean enabled, boolean visible, boolean notify, boolean vibrate,
                     boolean sound, String account, String url, ResultCallback callback);

}
