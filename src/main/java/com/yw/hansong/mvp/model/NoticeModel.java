/*
 * sendNotice takes a mark, a title and a second string, answering through a callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface NoticeModel {

    /**
     * 发送通知
     *
     * @param callback
     */
    void sendNotice(int mark, String title, String s, ResultCallback callback);
}
