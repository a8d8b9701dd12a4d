/*
 * Registration contract that reads username, password and verification code, shows per-field
 * errors, and reports checkSuccess and registerSuccess separately.
 */
package com.yw.hansong.mvp.view;

public interface IRegisterView {
    void showEmailError(String error);
    void showVCodeError(String error);
    void showPwdError(String error);
    void progress(boolean pro);
    void registerSuccess();
    void checkSuccess();
    void showToast(String message);
    String getUsername();
    String getPwd();
    String getVCode();

}
