/*
 * Password-reset contract that reads username, verification code and new password, shows per-field
 * errors, and reports checkSuccess and resetSuccess separately.
 */
package com.yw.hansong.mvp.view;

public interface IForgetPwdView {
    void showEmailError(String error);
    void showVCodeError(String error);
    void showPwdError(String error);
    void progress(boolean pro);
    void resetSuccess();
    void checkSuccess();
    void showToast(String message);
    String getVCode();
    String getUsername();
    String getPwd();

}
