/*
 * Shows a QR bitmap for a crowd id, shares a link, and shows loading or messages.
 */
package com.yw.hansong.mvp.view;

import android.graphics.Bitmap;

public interface QrCodeView2 {
    void showQrCode(Bitmap qrCode);

    void shareImage(String link);

    int getCrowdId();

    void showLoading(boolean enabled);

    void showMessage(String message);
}
