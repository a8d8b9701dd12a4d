package com.yw.hansong.mvp.view;

/**
 * Login screen contract: shows the stored fields and exposes getUsername, getPassword and
 * isRemember for the form input.
 */
public interface ProfileView {
    void setUsername(String nickname);

    void setUsernameError(String gender);

    void showVersion(String birthday);

    void setRemember(boolean isChecked);

    void openTips();

    void showProgress(boolean enabled);

    void showMessage(String message);

    void setPassword(String email);

    void setPasswordError(String email);

    void openMain();

    String getUsername();

    String getPassword();

    boolean isRemember();
}
