/*
 * Device share contract: it reads a device ID and takes a QR code as a Bitmap or a String, plus
 * text to share.
 */
package com.yw.hansong.mvp.view;

import android.graphics.Bitmap;

public interface IShareDeviceView {
    int getDeviceId();
    void setQRCode(Bitmap bitmap);
    void setQRCode(String text);
    void shareDevice(String text);
    void progress(boolean pro);
    void showToast(String message);
}
