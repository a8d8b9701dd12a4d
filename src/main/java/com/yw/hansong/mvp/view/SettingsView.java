/*
 * Contract for adding a device by name and IMEI, with field errors, a failure callback and a saved
 * notice.
 */
package com.yw.hansong.mvp.view;

public interface SettingsView {

    String getDeviceName();

    String getImei();

    void showDeviceNameError(String message);

    void showError(String error);

    void showLoading(boolean value);

    void onAddFailed();

    void showSaved();

    void showImeiError(String userName);
}
