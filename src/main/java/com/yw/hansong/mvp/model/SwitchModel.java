package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

/**
 * Sends a switch command; the outcome comes back through the callback.
 */
public interface SwitchModel {

    /**
     * 发送switch指令
     * @param cutLat
     * @param callback
     */
    void toggleSwitch(int cutLat, ResultCallback callback);
}
