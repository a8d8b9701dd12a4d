package com.yw.hansong.mvp.view;

/**
 * Device input form contract: value, hint, text, code and input fields with progress and errors.
 */
public interface DeviceView2 {
    void setValue(String text);

    void setHint(String hint);

    void setEnabled(boolean enabled);

    String getText();

    String getPassword();

    String getInput();

    void showProgress();

    void showError(String message);

    void hideKeyboard();

    void showMessage(String message);
}
