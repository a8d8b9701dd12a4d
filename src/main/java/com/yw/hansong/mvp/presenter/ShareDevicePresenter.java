/*
 * Shares the current device as a QR code. shareDevice asks the model to prepare it, and result
 * code 0 shows the returned bitmap and share text, while 1 and 2 toggle loading. showShareCode
 * works synchronously, passing the view whatever the model returns for the device id.
 */
package com.yw.hansong.mvp.presenter;

import android.graphics.Bitmap;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.DeviceTitleModel;
import com.yw.hansong.mvp.model.imple.ShareDeviceModelImple;
import com.yw.hansong.mvp.view.QrCodeView;

public class ShareDevicePresenter {

    QrCodeView view;
    DeviceTitleModel model = new ShareDeviceModelImple();

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int code, Object... param) {
            switch (code) {
                case 0:
                    // The first parameter must be a Bitmap and the second a String, or the casts
                    // throw.
                    view.showQrCode((Bitmap) param[0]);
                    view.setShareText((String) param[1]);
                    break;

                case 1:
                    view.showLoading(true);
                    break;

                case 2:
                    view.showLoading(false);
                    break;
            }
        }
    };

    public ShareDevicePresenter(QrCodeView view) {
        this.view = view;
    }

    public void shareDevice() {
        // The variable named size holds the current device id.
        int size = view.getCurrentDeviceId();
        model.loadDisplayName(size, callback);
    }

    public void showShareCode() {
        int size = view.getCurrentDeviceId();
        // Uses no callback: the model's answer for the id goes straight to shareImage.
        view.shareImage(model.getDisplayName(size));
    }

}
