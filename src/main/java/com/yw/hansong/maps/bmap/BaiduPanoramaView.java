/*
 * Implements MapWrapper with a Baidu street-level panorama. attach() looks up the panorama view in
 * the fragment's inflated R.layout.panorama, turns on topology links, sets middle image quality
 * and forwards load errors to the stored MapCallback. moveTo(), setHeading() and the lifecycle
 * methods all use that view, so attach() must run before them. setOnStatusListener() must be
 * called before attach() for onComplete to be delivered.
 */
package com.yw.hansong.maps.bmap;

import androidx.fragment.app.Fragment;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.lbsapi.panoramaview.PanoramaViewListener;
import com.yw.hansong.R;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapCallback;
import com.yw.hansong.maps.MapWrapper;
import com.yw.hansong.utils.AppPreferences;

public class BaiduPanoramaView implements MapWrapper {

    MapCallback panoramaCallback;
    private PanoramaView panoramaView;

    @Override
    public void attach(Fragment map) {


        // The fragment's view must already exist, so this can only run after the fragment has
        // created its view.
        panoramaView = (PanoramaView) map.getView().findViewById(R.id.panorama);
        panoramaView.setShowTopoLink(true);
        //设置全景图特画质级别
        panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle);
        // Only load errors reach the callback; every other listener event is ignored.
        panoramaView.setPanoramaViewListener(new PanoramaViewListener() {
            @Override
            public void onDescriptionLoadEnd(String s) {

            }

            @Override
            public void onCustomMarkerClick(String s) {

            }

            @Override
            public void onLoadPanoramaBegin() {

            }

            @Override
            public void onLoadPanoramaEnd(String s) {

            }

            @Override
            public void onLoadPanoramaError(String s) {
                if (panoramaCallback != null) {
                    panoramaCallback.onError(s);
                }
            }

            @Override
            public void onMessage(String s, int i) {

            }

            @Override
            public void onMoveStart() {

            }

            @Override
            public void onMoveEnd() {

            }
        });
        // onComplete fires as soon as setup finishes, not after a panorama has loaded.
        if (panoramaCallback != null) {
            panoramaCallback.onComplete();

        }
    }

    @Override
    public void moveTo(LaLn point) {
        LaLn mapCoordinate;
        // map types 0 and 2 need converting to Baidu coordinates
        switch (AppPreferences.getInstance().getMapType()) {
            case 0:
            case 2:
                mapCoordinate = CoordTransform.gcjToBd09(point);
                break;
            default:
                mapCoordinate = point;
                break;
        }
        // setPanorama takes longitude first, then latitude.
        panoramaView.setPanorama(mapCoordinate.lng, mapCoordinate.lat);

    }

    @Override
    public void setHeading(float bearing) {
        // The bearing value is used as the panorama heading.
        panoramaView.setPanoramaHeading(bearing);
    }

    @Override
    public void setOnStatusListener(MapCallback callback) {
        panoramaCallback = callback;
    }

    @Override
    public void onDestroy() {
        panoramaView.destroy();
    }

    @Override
    public void onPause() {
        panoramaView.onPause();
    }

    @Override
    public void onResume() {
        panoramaView.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.panorama;
    }

}
