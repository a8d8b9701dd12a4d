package com.yw.hansong.mvp.view;

/**
 * Contract for profile editing. onSave and onCancel end the edit.
 */
public interface ProfileEditView {
    void setNickname(String value);

    void setPhone(String value);

    void setEmail(String  value);

    String getNickname();

    String getContact();

    String getAddress();

    void onSave();

    void showError(String error);

    void showLoading(boolean value);

    void onCancel();

}
