/*
 * login takes an email, a password and a remember flag and reports via a callback; getVersion
 * returns a string directly.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface UpdateModel {


    /**
     * app更新
     *
     * @param callback
     */
    void login(String email, String password, boolean rememberPass, ResultCallback callback);

    /**
     * 获取当前版本号
     *
     */
    String getVersion();
}
