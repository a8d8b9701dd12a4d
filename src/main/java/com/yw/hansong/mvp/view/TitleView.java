package com.yw.hansong.mvp.view;

/**
 * Contract for the profile screen. showError and showName are separate entries.
 */
public interface TitleView {
    void showPhone(String subtitle);

    void onLoggedOut();

    void showError(String error);

    void showAvatar(String tip);

    void onFieldUpdated(int page);

    void showEmail(String title);

    void showAddress(String status);

    void showName(String error);
}
