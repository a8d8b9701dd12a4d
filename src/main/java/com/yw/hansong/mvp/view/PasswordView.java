package com.yw.hansong.mvp.view;

/**
 * Contract for the password screen. Old, new and confirm values are read from the view.
 */
public interface PasswordView {
    void showNewPassword(String newPassword);

    void showConfirmPassword(String confirmPassword);

    String getOldPassword();

    String getConfirmPassword();

    void showError(String error);

    void showLoading(boolean value);

    void setHint(String msg);

    void onSuccess();

    String getNewPassword();
}
