/*
 * Synchronous getters for the user name, password and token, plus logout; none takes a callback.
 */
package com.yw.hansong.mvp.model;

public interface SessionModel {

    /**
     * 获取当前用户名
     *
     */
    String getUserName();

    /**
     * 获取当前用户密码
     *
     */
    String getPassword();

    /**
     * 获取用户token
     *
     */
    String getToken();

    /**
     *退出登录
     *
     */
    void logout();
}
