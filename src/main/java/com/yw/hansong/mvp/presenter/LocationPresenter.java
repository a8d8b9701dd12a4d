/*
 * Shows one device's tracked position on a map and in a panorama. loadLocationUpdates starts
 * tracking through the model for the current device id. Each code 0 result places a marker,
 * centres the map, turns the panorama to the reported course and shows the form, map and panorama.
 * showGivenPosition, when the view is not tracking, switches to the panorama alone at the map
 * centre.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.TaskModel;
import com.yw.hansong.mvp.model.imple.LocationTrackingModelImple;
import com.yw.hansong.mvp.view.MapDetailView;

public class LocationPresenter {

    MapDetailView view;
    TaskModel model = new LocationTrackingModelImple();
    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int method, Object... obj) {
            switch (method) {
                case 0:
                    LocationBean locationBean = (LocationBean) obj[0];
                    view.addMarker(locationBean.getMarkerOption());
                    view.moveTo(locationBean.getLaLn(), true);

                    view.showPanorama(locationBean.getLaLn(), locationBean.Course);
                    view.setFormVisible(true);
                    view.setMapVisible(true);
                    view.setPanoramaVisible(true);
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };

    public LocationPresenter(MapDetailView view) {
        this.view = view;
    }

    public void loadLocationUpdates() {
        int zoom = view.getCurrentDeviceId();
        model.requestTracking(zoom, callback);
    }

    public void showGivenPosition() {
        boolean isFollowing = view.isTracking();
        if (!isFollowing) {
            view.setFormVisible(true);
            view.setMapVisible(false);
            view.setPanoramaVisible(true);
            view.movePanorama(view.getCenter());
        }
    }

}
