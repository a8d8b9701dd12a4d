/*
 * Form contract where the view exposes email, password and code, shows per-field errors and
 * loading, and reacts when a code is sent or a reset succeeds.
 */
package com.yw.hansong.mvp.view;

public interface DeviceView2 {
    void setPasswordError(String text);

    void setCodeError(String hint);

    void showLoading(boolean enabled);

    String getEmail();

    String getPassword();

    String getCode();

    void onResetSuccess();

    void setEmailError(String message);

    void onCodeSent();

    void showMessage(String message);
}
