/*
 * Contract for changing a password: it returns the old, new and confirm fields, sets an error on
 * each, and signals success.
 */
package com.yw.hansong.mvp.view;

public interface PasswordView {
    void setNewPasswordError(String newPassword);

    void setConfirmPasswordError(String confirmPassword);

    String getOldPassword();

    String getConfirmPassword();

    void showError(String error);

    void showLoading(boolean value);

    void setOldPasswordError(String msg);

    void onSuccess();

    String getNewPassword();
}
