package com.yw.hansong.mvp.view;

/**
 * Contract for a titled screen. showError and showMessage are separate entries.
 */
public interface TitleView {
    void setSubtitle(String subtitle);

    void onClear();

    void showError(String error);

    void showTip(String tip);

    void setPosition(int page);

    void showTitle(String title);

    void showAddress(String status);

    void showMessage(String error);
}
