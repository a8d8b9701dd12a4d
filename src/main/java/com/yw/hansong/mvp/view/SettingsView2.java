package com.yw.hansong.mvp.view;

/**
 * Group settings contract: the group's fields, its members and the result of a delete.
 */
public interface SettingsView2 {
    void onResultCode(int position);
    void showAvatar(String phone);
    void showName(String address);
    void setEnabled(boolean enabled);
    void setDeleteButtonText(String name);
    void addMemberAvatar(String message);
    void addMoreMembersButton();
    int getCrowdId();
    void onDeleted();
    void showMessage(String message);
}
