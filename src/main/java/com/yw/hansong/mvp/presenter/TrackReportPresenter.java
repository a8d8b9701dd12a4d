/*
 * Shows one stop report on a map. showSelectedStop asks the model for a marker for the view's
 * device and stop; code 0 adds the marker, then centres on the stop and opens its info window, and
 * code 1 opens the info window alone. The other methods either move the map to the phone, fill the
 * info text from model formatting, or free the model's geocoder.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.StopReportModel;
import com.yw.hansong.mvp.model.imple.StopReportModelImple2;
import com.yw.hansong.mvp.view.StopReportView;

public class TrackReportPresenter {

    StopReportView view;
    StopReportModel model = new StopReportModelImple2();
    
    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int code, Object... param) {
            switch (code) {
                case 1:
                    showStopInfoWindow();
                    break;

                case 0:
                    // The marker is added before the map moves, so it is already placed when the
                    // info window opens.
                    view.addMarker((MarkerInfo) param[0]);
                    showStopReportLocation();
                    break;
            }
        }
    };

    public TrackReportPresenter(StopReportView view) {
        this.view = view;
    }

    public void showSelectedStop() {
        // The variable named zoom holds the device id.
        int zoom = view.getDeviceId();
        StopReportBean report = view.getStopReport();
        model.loadStopMarker(zoom, report, callback);
    }

    public void showStopReportLocation() {
        StopReportBean report = view.getStopReport();
        // With no report on the view, neither the map nor the info window changes.
        if (report != null) {
            // The stop's coordinate is converted before it is shown on the map.
            view.showLocation(report.getLaLn().convertCoordinate());
            showStopInfoWindow();
        }
    }

    public void moveToPhone() {
        // The map moves only if the model already has a phone location.
        if (model.isPhoneLocated())
            view.moveTo(model.getPhoneLaLn());
    }

    public void release() {
        model.releaseGeocoder();
    }

    public void showStopReportInfo() {
        // The device id picks the name shown as the title.
        int index = view.getDeviceId();
        StopReportBean stop = view.getStopReport();
        // The title comes from the device id and the body from the model's formatting of the stop.
        view.setInfo(model.getDeviceName(index), model.formatReport(stop));
    }

    public void showStopInfoWindow() {
        view.showInfoWindow();
    }

}
