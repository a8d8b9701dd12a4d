/*
 * activate and deactivate each take a list position and report their outcome through a
 * ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface StatusModel {

    /**
     * 激活手表
     *
     * @param callback
     */
    void activate(int position, ResultCallback callback);

    /**
     * 注销手表
     *
     * @param callback
     */
    void deactivate(int position,ResultCallback callback);
}
