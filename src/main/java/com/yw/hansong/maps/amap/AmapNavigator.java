/*
 * Opens AMap's built-in route page to drive to a target point, using the inherited center, target
 * and activity fields. When the two points are too close, start shows a toast instead of opening
 * the page. The class registers itself as the page's callback, but every callback method has an
 * empty body, so navigation events arrive and are ignored.
 */
package com.yw.hansong.maps.amap;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.yw.hansong.R;
import com.yw.hansong.maps.BaseMap;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.views.ToastUtils;

public class AmapNavigator extends BaseMap implements INaviInfoCallback {
    @Override
    public void start() {
        // The distance uses the units that CoordTransform.distance returns; equal points give 0
        // and are rejected, as is anything up to 100.
        if(CoordTransform.distance(center,target)<=100) {
            ToastUtils.showResToast(R.string.info_same_location);
            return;
        }
        LatLng end = new LatLng(target.lat, target.lng);
        // Only the destination is passed, as a Poi named from target.content with an empty third
        // argument; the start and waypoint arguments are null, and driving mode is requested.
        AmapNaviPage.getInstance().showRouteActivity(activity, new AmapNaviParams(null,null,new Poi(target.content, end, ""), AmapNaviType.DRIVER),this);
    }

    @Override
    public void initNavi() {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onArriveDestination(boolean emulated) {

    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {

    }

    @Override
    public void onBroadcastModeChanged(int mode) {

    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {

    }

    @Override
    public void onDayAndNightModeChanged(int mode) {

    }

    @Override
    public void onExitPage(int pageType) {

    }

    @Override
    public void onGetNavigationText(String text) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onMapTypeChanged(int mapType) {

    }

    @Override
    public void onNaviDirectionChanged(int direction) {

    }

    @Override
    public void onReCalculateRoute(int type) {

    }

    @Override
    public void onScaleAutoChanged(boolean enabled) {

    }

    @Override
    public void onStartNavi(int naviType) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onStrategyChanged(int strategy) {

    }
}
