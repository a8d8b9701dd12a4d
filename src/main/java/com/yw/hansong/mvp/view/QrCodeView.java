package com.yw.hansong.mvp.view;

import android.graphics.Bitmap;

/**
 * Contract for QR display. getCurrentDeviceId names the device whose code is passed to
 * showQrCode.
 */
public interface QrCodeView {
    void showLoading(boolean value);

    void showError(String msg);

    void showQrCode(Bitmap bitmap);

    void shareImage(String serial);

    int getCurrentDeviceId();

    void setShareText(String nameAndCode);
}
