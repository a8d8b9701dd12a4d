/*
 * Fills a device detail screen from the model's stored device and forwards edits. loadDevice and
 * setDeviceField go to the model with a shared callback. Code 0 passes a result code to the view,
 * and codes 6 and 7 redraw every field by calling showDeviceInfo again. showDeviceInfo reads the
 * device synchronously, so it can only show what the model already holds.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.DeviceModel;
import com.yw.hansong.mvp.model.imple.DeviceInfoModelImple;
import com.yw.hansong.mvp.view.DeviceView;

public class DeviceInfoPresenter {

    DeviceView view;
    DeviceModel model = new DeviceInfoModelImple();

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int code, Object... param) {
            switch (code) {
                case 0:
                    // The first parameter must be an int result code, or the cast throws.
                    view.onResultCode((int) param[0]);
                    break;

                case 6:
                case 7:
                    showDeviceInfo();
                    break;
            }
        }
    };

    public DeviceInfoPresenter(DeviceView view) {
        this.view = view;
    }

    public void showDeviceInfo() {
        DeviceBean device = model.getDevice(view.getCurrentDeviceId());
        // When the model has no device for the current id, every field keeps its old value.
        if (device != null) {
            // The avatar address is a fixed upload path followed by the device's avatar file name;
            // a null name is joined in as the text "null".
            String url = "http://www.tracker.example:7710/Upload/" + device.Avatar;
            view.setAvatar(url, model.getDeviceStatus(device.Model));
            view.setName(device.Name);
            view.setImei(device.SerialNumber);
            view.setModel(model.getDeviceName(device.Model));
            view.setImsi(device.IMSI);
            view.setTapeSurplus(String.valueOf(device.VoiceCount));
            view.setSmsSurplus(String.valueOf(device.SMSCount));
            view.setVersion(String.valueOf(device.PhoneCount));
            // Flags are stored as ints and only 1 counts as on, so a value of 0, 2 or -1 shows the
            // option as off.
            view.setFilterLbs(device.IsGlLbs == 1);
            view.setFilterWifi(device.IsGlWifi == 1);
            view.setRemark(device.Remark);
            view.setAdmin(device.Power == 1);
        }
    }

    public void loadDevice() {
        model.refreshDevice(view.getCurrentDeviceId(), callback);
    }

    public void setDeviceField(int what, String text) {
        // The field code is passed through unchanged with the text; a later code 6 or 7 result
        // redraws the screen.
        model.bindDevice(view.getCurrentDeviceId(), what, text, callback);
    }

}
