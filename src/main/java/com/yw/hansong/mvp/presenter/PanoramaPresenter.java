/*
 * Drives a panorama screen by linking a view interface to a model that fetches a device's track.
 * init only acts when the view says no tracking is needed: it shows the panorama at the view's own
 * coordinate. Otherwise the view calls getTrack, and the model answers through the shared
 * callback. On a track result, the callback places the device marker, centres the map and
 * refreshes the panorama with the device's heading.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.MarkerOption;
import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.IPanoramaModel;
import com.yw.hansong.mvp.model.imple.PanoramaModelImple;
import com.yw.hansong.mvp.view.IPanoramaView;

public class PanoramaPresenter {

    /**
     * Action code the model must pass with a track result; the callback ignores all other codes.
     */
    public static final int TRACK_SUCCESS = 0;

    IPanoramaModel mIPanoramaModel = new PanoramaModelImple();
    IPanoramaView mIPanoramaView;

    public PanoramaPresenter(IPanoramaView mIPanoramaView) {
        this.mIPanoramaView = mIPanoramaView;
    }

    public void init() {
        if (!mIPanoramaView.needTrack()) {
            mIPanoramaView.showForm(true);
            // Without tracking, the map stays hidden and the panorama gets no heading.
            mIPanoramaView.showMap(false);
            mIPanoramaView.showPanorama(true);
            mIPanoramaView.refreshPanorama(mIPanoramaView.getMLaLn());
        }
    }

    public void getTrack() {
        int DeviceID = mIPanoramaView.getDeviceID();
        mIPanoramaModel.getTrack(DeviceID, mMVPCallback);
    }

    MVPCallback mMVPCallback = new MVPCallback() {

        @Override
        public void showMsg(String msg) {
            mIPanoramaView.showToast(msg);
        }

        @Override
        public void action(int actionCode, Object... param) {
            switch (actionCode) {
                case TRACK_SUCCESS:
                    // param[0] must be a LocationBean, or the cast throws ClassCastException.
                    LocationBean mLocationBean = (LocationBean) param[0];
                    // The view takes the older MarkerOption form of the bean's marker.
                    MarkerInfo markerInfo = mLocationBean.getMarkerOption();
                    MarkerOption markerOption = new MarkerOption();
                    markerOption.title = markerInfo.title;
                    markerOption.mLaLn = markerInfo.position;
                    markerOption.icon = markerInfo.markerType;
                    mIPanoramaView.addMarker(markerOption);
                    mIPanoramaView.moveToDevice(mLocationBean.getLaLn(), true);
                    // Course gives the panorama its viewing direction.
                    mIPanoramaView.refreshPanorama(mLocationBean.getLaLn(), mLocationBean.Course);
                    mIPanoramaView.showForm(true);
                    mIPanoramaView.showMap(true);
                    mIPanoramaView.showPanorama(true);
                    break;

                default:
                    break;
            }
        }

    };

}
