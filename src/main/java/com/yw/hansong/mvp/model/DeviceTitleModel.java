package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

/**
 * Display name per position, loaded through the callback and read back synchronously.
 */
public interface DeviceTitleModel {

    /**
     * 显示设备名称
     *
     * @param position
     * @return
     */
    String getDisplayName(int position);

    /**
     * 加载设备名称
     *
     * @param callback
     */
    void loadDisplayName(int position, ResultCallback callback);
}
