/*
 * Group share contract: it reads a crowd ID and receives a QR bitmap and a URL string to share.
 */
package com.yw.hansong.mvp.view;

import android.graphics.Bitmap;

public interface IGroupShareView {
    int getCrowdID();
    void setQRCode(Bitmap bitmap);
    void shareGroup(String url);
    void progress(boolean pro);
    void showToast(String message);

}
