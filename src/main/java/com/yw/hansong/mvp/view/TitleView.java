package com.yw.hansong.mvp.view;

/**
 * Contract for the profile screen. showError and showName are separate entries.
 */
public interface TitleView {
    void showPhone(String phone);

    void onLoggedOut();

    void showError(String error);

    void showAvatar(String url);

    void onFieldUpdated(int field);

    void showEmail(String title);

    void showAddress(String status);

    void showName(String name);
}
