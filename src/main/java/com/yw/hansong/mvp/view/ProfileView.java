package com.yw.hansong.mvp.view;

/**
 * Login screen contract: shows the stored fields and exposes getUsername, getPassword and
 * isRemember for the form input.
 */
public interface ProfileView {
    void setUsername(String name);

    void setUsernameError(String error);

    void showVersion(String version);

    void setRemember(boolean isChecked);

    void openTips();

    void showProgress(boolean enabled);

    void showMessage(String message);

    void setPassword(String password);

    void setPasswordError(String error);

    void openMain();

    String getUsername();

    String getPassword();

    boolean isRemember();
}
