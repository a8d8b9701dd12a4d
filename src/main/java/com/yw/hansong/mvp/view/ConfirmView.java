package com.yw.hansong.mvp.view;

/**
 * Confirmation result contract: a success state, a failure state or a free-text message.
 */
public interface ConfirmView {
    void showSuccess();
    void showFailure();
    void showMessage(String message);
}
