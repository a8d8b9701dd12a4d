/*
 * Add-device screen contract: it supplies IMEI and name input and receives field errors, progress
 * and the add outcome.
 */
package com.yw.hansong.mvp.view;

public interface IAddDeviceView {
    String getIMEI();

    String getDeviceName();

    void showIMEIError(String error);

    void showDeviceNameError(String error);

    void progress(boolean pro);

    void addDeviceSuccess();

    void addDeviceFail();

    void showToast(String message);

}
