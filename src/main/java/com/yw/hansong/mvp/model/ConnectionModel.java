/*
 * Exposes connect, which reports through a ResultCallback, and a synchronous isConnected check.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface ConnectionModel {

    /**
     * 连接
     *
     */
    void connect(ResultCallback callback);

    /**
     * 连接状态
     *
     */
    boolean isConnected();
}
