/*
 * sendCode takes only the account; resetPassword takes the account, a verification code and the
 * new password; both answer through a ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface EmailModel {


    /**
     * 验证码验证
     *
     * @param callback
     */
    void sendCode(String account, ResultCallback callback);
    /**
     * 发送验证码
     *
     * @param callback
     */
    void resetPassword(String account, String verificationCode, String password, ResultCallback callback);
}
