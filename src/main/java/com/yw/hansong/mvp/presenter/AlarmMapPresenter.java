/*
 * Drives a map screen that shows the location of one alarm message. loadAlarm asks the model for
 * the detail of the message identified by the current device id and the message id. Event 2 then
 * either centres on the alarm and opens its info window, or, when no detail came back, moves to
 * the phone's position. Event 0 refreshes an info window that is already open, event 1 adds a
 * marker, and an error also moves to the phone when it has a fix.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.bean.MsgDetailBean;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MsgDetailModel;
import com.yw.hansong.mvp.model.imple.AlarmMapModelImple;
import com.yw.hansong.mvp.view.MapView2;

/**
 * Presenter for show pointer on maps.
 */
public class AlarmMapPresenter {
    MsgDetailModel model = new AlarmMapModelImple();
    MapView2 view;

    public AlarmMapPresenter(MapView2 view) {
        this.view = view;
    }

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int eventCode, Object... data) {
            switch (eventCode) {
                case 2:
                    // A null detail leaves nothing to show, so the camera goes to the phone's
                    // position instead, if the phone is located.
                    if((MsgDetailBean)data[0] != null){
                        view.setTitle(model.getDeviceName(view.getCurrentDeviceId()));
                        showInitialLocation();
                        showInfoWindowNow();
                    }else{
                        moveToPhone();
                    }
                    break;
                case 0:
                    if(isInfoWindowShown()){
                        showInfoWindowNow();
                    }
                    break;
                case 1:
                    final MarkerInfo markerInfo = (MarkerInfo) data[0];
                    view.addMarker(markerInfo);
                    break;

            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
            if(model.isPhoneLocated()){
                moveToPhone();
            }
        }
    };

    public void loadAlarm(){
        // These are the current device id and the message id, in the order fetchDetail takes them.
        int startTime = view.getCurrentDeviceId();
        int endTime = view.getMessageId();
        model.fetchDetail(startTime, endTime, callback);
    }

    public boolean isInfoWindowShown() {
        return view.isInfoWindowShown();
    }

    public void showInitialLocation() {
        MsgDetailBean detail = model.getDetail();
        if(detail != null){
            view.showLocation(detail.getLaLn());
            showInfoWindowNow();
        }
    }

    public void moveToPhone(){
        // Without a phone fix, the camera stays where it is.
        if(model.isPhoneLocated()){
            view.moveTo(model.getPhoneLaLn());
        }
    }

    public void updateDetail() {
        // The current device id selects the name used as the info window title, shown next to the
        // model's content.
        int zoom = view.getCurrentDeviceId();
        view.setInfo(model.getDeviceName(zoom), model.getInfoWindowContent());
    }

    public void showInfoWindowNow() {
        view.showInfoWindow();
    }

    public void release() {
        model.releaseGeocoder();
    }
}
