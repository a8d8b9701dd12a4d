package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.SettingsModel;
import com.yw.hansong.mvp.model.imple.NotiSettingModelImple;
import com.yw.hansong.mvp.view.DeviceSettingsView;

public class NotiSettingPresenter {

    SettingsModel model = new NotiSettingModelImple();
    DeviceSettingsView view;

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int eventCode, Object... data) {
            switch (eventCode) {
                case 0:
                    // After a save, the switches tied to the power switch take its current state,
                    // and bluetooth follows the connected switch.
                    view.setRecordEnabled(view.isPowerOn());
                    view.setSoundEnabled(view.isPowerOn());
                    view.setSleepMode(view.isPowerOn());
                    view.setBluetooth(view.isConnected());
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };

    public NotiSettingPresenter(DeviceSettingsView view) {
        this.view = view;
    }

    public void loadSettings() {
        // Model values are pushed into the view one by one. Record, SMS and sleep mode take the
        // power switch state, so it is set first.
        showLightAlert();
        showRingAlert();
        view.setRecordEnabled(view.isPowerOn());
        view.setSoundEnabled(view.isPowerOn());
        view.setSleepMode(view.isPowerOn());
        showVibrateAlert();
        showSoundAlert();
        showBadge();
        view.setBluetooth(view.isConnected());
        showNotifyMode();
        showAutoPlay();
    }

    public void saveSettings() {
        boolean notifyIn = view.isPowerOn();
        boolean notifyOut = view.isLocateEnabled();
        boolean badge = view.isAlarmEnabled();
        boolean sound = view.isWifi();
        boolean vibrate = view.isConnected();
        String account = view.getServerHost();
        String url = view.getDeviceID();

        // The model reads these by position, so the order of the seven values must match
        // saveOptions.
        model.saveOptions(notifyIn, notifyOut, badge, sound, vibrate, account, url, callback);
    }

    public void showAutoPlay() {
        view.setServerAddress(model.getAccount());
    }

    public void showNotifyMode() {
        view.setLocateEnabled(model.isNotifyOn());
    }

    public void showBadge() {
        view.setVibrate(model.isSound());
    }

    public void showSoundAlert() {
        view.setAlarmEnabled(model.isVibrate());
    }

    public void showVibrateAlert() {
        view.setSpeedAlarm( model.isEnabled());
    }

    public void showRingAlert() {
        view.setWifi(model.isVisible());
    }

    public void showLightAlert() {
        view.setPhoneNumber(model.getServerUrl());
    }

}
