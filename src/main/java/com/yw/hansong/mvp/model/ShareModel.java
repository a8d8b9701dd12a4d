/*
 * shareTo takes an account and a device string, answering through a callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface ShareModel {

    /**
     * 分享给好友
     *
     * @param callback
     */
    void shareTo(String account, String device, ResultCallback callback);
}
