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
                    // With a detail, set the title, center on its location and open the info
                    // window. Without one, fall back to the model's location.
                    if((MsgDetailBean)data[0] != null){
                        view.setTitle(model.getTitleById(view.getZoom()));
                        showInitialLocation();
                        showInfoWindowNow();
                    }else{
                        moveToLocation();
                    }
                    break;
                case 0:
                    // The info window opens only while the marker is visible.
                    if(isViewReady()){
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
            // After an error, the map still moves to the model's location if the model is ready.
            if(model.isReady()){
                moveToLocation();
            }
        }
    };

    public void loadAlarm(){
        int startTime = view.getZoom();
        int endTime = view.getMapType();
        // The view's zoom and map type are passed as the model's two arguments.
        model.fetchDetail(startTime, endTime, callback);
    }

    public boolean isViewReady() {
        return view.isMarkerVisible();
    }

    public void showInitialLocation() {
        MsgDetailBean detail = model.getDetail();
        if(detail != null){
            view.showLocation(detail.getLaLn());
            showInfoWindowNow();
        }
    }

    public void moveToLocation(){
        if(model.isReady()){
            view.moveTo(model.getLocation());
        }
    }

    public void updateDetail() {
        int zoom = view.getZoom();
        view.setInfo(model.getTitleById(zoom), model.getText());
    }

    public void showInfoWindowNow() {
        view.showInfoWindow();
    }

    public void release() {
        // Call this when the map view goes away so the model can reset.
        model.reset();
    }
}
