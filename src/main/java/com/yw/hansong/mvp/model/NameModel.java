package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

/**
 * Name per id, loaded through the callback and read back synchronously.
 */
public interface NameModel {

    /**
     * 获取Name
     *
     * @param id
     * @return
     */
    String getNameOf(int id);

    /**
     * Load name
     *
     * @param position
     * @param callback
     */
    void loadNameOf(int position, ResultCallback callback);
}
