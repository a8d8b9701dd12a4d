package com.yw.hansong.mvp.view;

import android.graphics.Bitmap;

/**
 * Contract for QR display. getImageSize lets the presenter size the bitmap it passes to
 * showQrCode.
 */
public interface QrCodeView {
    void showLoading(boolean value);

    void showError(String msg);

    void showQrCode(Bitmap bitmap);

    void setFileName(String serial);

    int getImageSize();

    void setShareText(String nameAndCode);
}
