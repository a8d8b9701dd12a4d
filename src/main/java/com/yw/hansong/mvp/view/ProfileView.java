package com.yw.hansong.mvp.view;

/**
 * Profile screen contract: shows profile fields and exposes getText, getCode and isValid for the
 * form input.
 */
public interface ProfileView {
    void showNickname(String nickname);

    void showGender(String gender);

    void showBirthday(String birthday);

    void setChecked2(boolean isChecked);

    void showAvatar();

    void setEnabled(boolean enabled);

    void showMessage(String message);

    void showEmail(String email);

    void setValue(String email);

    void showLoading();

    String getText();

    String getCode();

    boolean isValid();
}
