package com.yw.hansong.mvp.view;

/**
 * Settings screen contract: item fields, result and empty states, item count and refresh.
 */
public interface SettingsView2 {
    void setPosition(int position);
    void setPhone(String phone);
    void setAddress(String address);
    void setEnabled(boolean enabled);
    void setDeleteButtonText(String name);
    void showResult(String message);
    void showEmpty();
    int getItemCount();
    void refresh();
    void showMessage(String message);
}
