/*
 * Logs in with a user name and password, reporting through a ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface LoginModel {

    /**
     * 登陆
     *
     * @param callback
     */
    void login(String userName , String password , ResultCallback callback);

}
