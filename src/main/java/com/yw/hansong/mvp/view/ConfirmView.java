/*
 * Lets a presenter send the user to login or main, or report a message.
 */
package com.yw.hansong.mvp.view;

public interface ConfirmView {
    void openLogin();
    void openMain();
    void showMessage(String message);
}
