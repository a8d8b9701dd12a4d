/*
 * register takes a username, an auth code and a new password, while sendCode takes only a
 * username; both answer through a ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface PasswordModel {


    /**
     * 重置密码
     *
     * @param callback
     */
    void register(String username, String authCode, String newPassword, ResultCallback view);

    /**
     * 更改密码
     *
     * @param callback
     */
    void sendCode(String username, ResultCallback view);


}
