package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

/**
 * Cancels the task at a list position; the result comes through the callback.
 */
public interface TaskModel {

    /**
     * 取消任务
     *
     * @param position
     * @param callback
     */
    void requestTracking(int deviceId, ResultCallback callback);
}
