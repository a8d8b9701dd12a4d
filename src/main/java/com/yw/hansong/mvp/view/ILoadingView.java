/*
 * Startup contract: it can start the login or main screen or show a toast.
 */
package com.yw.hansong.mvp.view;

public interface ILoadingView {
    void startLogin();
    void startMain();
    void showToast(String message);

}
