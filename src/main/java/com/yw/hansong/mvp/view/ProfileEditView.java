package com.yw.hansong.mvp.view;

/**
 * Contract for registering. onCodeSent follows the mailed code, and openRegisterB a registration.
 */
public interface ProfileEditView {
    void setCodeError(String value);

    void setEmailError(String value);

    void setPasswordError(String  value);

    String getCode();

    String getPassword();

    String getEmail();

    void onCodeSent();

    void showError(String error);

    void showLoading(boolean value);

    void openRegisterB();

}
