/*
 * Adapts the Baidu map SDK to the app's MapController interface, converting between the SDK's
 * LatLng and the app's LaLn. initMap binds the MapView found in the fragment's view and sets
 * baiduMap, so it must run before any call that uses baiduMap or fragment. Markers, polylines and
 * polygons are kept in maps keyed by title or name, so a repeated add call with a known key
 * updates the drawn overlay in place instead of drawing another one. The controller registers
 * itself as the SDK listener only when the matching setter is called, then forwards clicks and
 * camera changes to the stored app listener. onResume, onPause, onDestroy and release switch the
 * location layer and the location provider on or off and pass lifecycle calls to the MapView.
 */
package com.yw.hansong.maps.bmap;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.yw.hansong.R;
import com.yw.hansong.maps.CameraChangeListener;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.maps.InfoWindowAdapter;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.LocationChangeListener;
import com.yw.hansong.maps.LocationProvider;
import com.yw.hansong.maps.MapClickListener;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MarkerClickListener;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.maps.Polyline2;
import com.yw.hansong.maps.Refreshable;
import com.yw.hansong.maps.ViewClickListener;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.CheckTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BaiduMapController implements
                                MapController,
                                BaiduMap.OnMarkerClickListener,
                                BaiduMap.OnMapStatusChangeListener,
                                BaiduMap.OnMapLoadedCallback,
                                BaiduMap.OnMapClickListener,
                                BaiduMap.OnMapRenderCallback {
    private MarkerClickListener markerClickListener;
    private CameraChangeListener cameraChangeListener;
    /**
     * Set by initMap; it supplies the view holding the MapView and the Context for permission
     * checks and for the location provider.
     */
    Fragment fragment;
    private MapClickListener mapClickListener;
    MapView mapView;
    private String logTag = "HanSong-BMap";
    private InfoWindowAdapter infoWindowProvider;
    /**
     * Null until initMap runs, and several methods use it without a check, so initMap has to come
     * first.
     */
    public BaiduMap baiduMap;
    /**
     * Last location given to the location layer, rebuilt from App's latLng by
     * setMyLocationEnabled(true) and refreshPhoneLocation.
     */
    public MyLocationData myLocationData;
    private Refreshable mapReadyListener;
    /**
     * Set by onMapLoaded or onMapRenderFinished and reported by isReady; nothing in this class
     * sets it back to false.
     */
    boolean mapLoaded;
    /**
     * Stays null until setOnLocationChangeLister creates it, which is why the lifecycle methods
     * check it before starting or stopping.
     */
    BaiduLocationProvider locationService;
    /**
     * Arrow texture for filled polylines, created on first use and shared by every filled polyline
     * drawn afterwards; release recycles it.
     */
    BitmapDescriptor roadArrowTexture;
    /**
     * Set to true when showInfoWindow displays a window and back to false when a map click hides
     * it.
     */
    boolean infoWindowShown;
    InfoWindow infoWindow;

    /**
     * Markers keyed by title; each holder keeps the Baidu marker and the MarkerInfo last applied
     * to it, which addMarker compares against.
     */
    private HashMap<String, MarkerHolder> markers= new HashMap<String, MarkerHolder>();
    private final ReentrantReadWriteLock markerLock = new ReentrantReadWriteLock();

    /**
     * Polylines keyed by the name passed to addPolyline; removePolyline and update calls look them
     * up here.
     */
    private HashMap<String, Polyline> polylines= new HashMap<String, Polyline>();
    private final ReentrantReadWriteLock polylineLock = new ReentrantReadWriteLock();

    /**
     * Drops only the map entry; the caller removes the overlay from the map before this.
     */
    private void forgetPolyline(String name) {
        polylineLock.writeLock().lock();
        try {
            polylines.remove(name);
        } finally {
            polylineLock.writeLock().unlock();
        }
    }

    /**
     * Returns null when no marker was saved under this title.
     */
    private Marker getMarker(String title) {
        markerLock.readLock().lock();
        try {
            MarkerHolder holder = markers.get(title);
            return holder != null ? holder.marker : null;
        } finally {
            markerLock.readLock().unlock();
        }
    }

    private Polyline getPolyline(String name) {
        polylineLock.readLock().lock();
        try {
            Log.i(logTag,"get PolyLine:" + name + " success");
            return polylines.get(name);
        } finally {
            polylineLock.readLock().unlock();
        }
    }

    /**
     * Polygons keyed by the name passed to addPolygon; a repeated name updates the stored overlay.
     */
    private HashMap<String, Polygon> polygons= new HashMap<String, Polygon>();
    private final ReentrantReadWriteLock polygonLock = new ReentrantReadWriteLock();

    /**
     * The key is the marker's own title, which addMarker set from MarkerInfo.title; a null holder
     * is ignored.
     */
    private void saveMarker(MarkerHolder p) {
        markerLock.writeLock().lock();
        try {
            if (p!=null) {
                markers.put(p.marker.getTitle(), p);
            }
        } finally {
            markerLock.writeLock().unlock();
        }
    }

    private void savePolygon(String name, Polygon m) {
        polygonLock.writeLock().lock();
        try {
            if (m!=null){
                polygons.put(name, m);
                Log.i(logTag, "Save Polygon:" + name + " success, Size:" + polygons.size());
            }
        } finally {
            polygonLock.writeLock().unlock();
        }
    }

    /**
     * A null overlay is skipped, so the map holds only polylines that were actually drawn.
     */
    private void savePolyline(String name, Polyline m) {
        polylineLock.writeLock().lock();
        try {
            if (m!=null){
                polylines.put(name, m);
                Log.i(logTag, "Save PolyLine:" + name + " success, Size:" + polylines.size());
            }
        } finally {
            polylineLock.writeLock().unlock();
        }
    }

    @Override
    public void initMap(Fragment f, Bundle b, Refreshable refreshable) {
        // The fragment's view must already exist, because the MapView is looked up inside it.
        fragment = f;
        mapView =  f.getView().findViewById(R.id.bmapView);
        mapView.showZoomControls(false);
        baiduMap=mapView.getMap();
        mapReadyListener = refreshable;
        // Load completion arrives in onMapLoaded, which sets mapLoaded and calls the refreshable.
        baiduMap.setOnMapLoadedCallback(this);

    }

    @Override
    public void setMapType(int type) {
        baiduMap.setMapType(type);
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) { // 是否显示定位图层
        // Either fine or coarse location permission is enough to go on; with neither, nothing
        // changes.
        if(ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                !=PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                !=PackageManager.PERMISSION_GRANTED){
            return;
        }
        baiduMap.setMyLocationEnabled(enabled);
        // The location dot is filled in only once App reports it is initialized; otherwise the
        // layer is switched on with no new data.
        if (enabled && App.getInstance().initialized) {
            myLocationData = new MyLocationData.Builder()
                    .latitude(App.getInstance().latLng.lat)
                    .longitude(App.getInstance().latLng.lng)
                    .build();
            baiduMap.setMyLocationData(myLocationData);

        }
    }

    @Override
    public void includePoints(final ArrayList<LaLn> points, final boolean delayed) {// 地图显示路线的
        if (points == null || points.size() == 0) {
            return;
        }
        // The delayed path waits about one second in runCheck, then fits all points. The other
        // path fits them at once. Both animate over 1000 ms.
        if (delayed) {
            CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
                @Override
                public void onResult(boolean result) {
                    if (result) {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (LaLn point : points ){
                            builder.include(point.toBaiduLatLng());
                        }
                        LatLngBounds bounds = builder.build();
                        baiduMap.animateMapStatus(
                                MapStatusUpdateFactory.newLatLngBounds(bounds), 1000);
                    }

                }

                @Override
                public boolean runCheck() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    return true;
                }

                @Override
                public void onCancel() {

                }
            }).start();
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LaLn point : points ){
                builder.include(point.toBaiduLatLng());
            }

            LatLngBounds bounds = builder.build();
            baiduMap.animateMapStatus(
                    MapStatusUpdateFactory.newLatLngBounds(bounds), 1000);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.map_view;
    }

    @Override
    public int getFenceWidth(int radius, int pixelLength) {
        double distance;
        try {
            // Screen x from 0 to pixelLength at y 0 gives the distance across the top edge of the
            // view.
            LatLng left = baiduMap.getProjection().fromScreenLocation(
                    new Point(0, 0));
            LatLng right = baiduMap.getProjection().fromScreenLocation(
                    new Point(pixelLength, 0));

            LaLn a = new LaLn(left.latitude, left.longitude);
            LaLn b = new LaLn(right.latitude, right.longitude);

            distance = CoordTransform.distance(a,b);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return 0;
        }

        // Example: if 1080 pixels span a distance of 2160 and radius is 100, the result is 2 * 100
        // * 1080 / 2160 = 100 pixels.
        return (int)((2 * radius * pixelLength / distance));

    }

    @Override
    public void removePolyline(String name) {//清除线路
        // Only polylines saved under a name can be removed; an unknown name does nothing.
        final Polyline polyline = getPolyline(name);
        if(polyline != null){
            polyline.remove();
            forgetPolyline(name);
        }

    }

    @Override
    public void refreshPhoneLocation() {
        // Unlike setMyLocationEnabled, this reads App's latLng without checking App's initialized
        // flag, and it stores the data even when baiduMap is null.
        myLocationData = new MyLocationData.Builder()
                .latitude(App.getInstance().latLng.lat)
                .longitude(App.getInstance().latLng.lng)
                .build();
        if (baiduMap != null) {
            baiduMap.setMyLocationData(myLocationData);
        }

    }

    @Override
    public void release() {
        // Unlike onDestroy, release leaves the MapView alive and frees the shared road arrow
        // texture.
        if (baiduMap != null) {
            // setMyLocationEnabled leaves the layer alone without a location permission.
            setMyLocationEnabled(false);
        }
        if (locationService != null) {
            locationService.stop();
        }
        if (roadArrowTexture!=null){
            roadArrowTexture.recycle();
        }
        Log.i(logTag, "onDestroyFunction");
    }

    @Override
    public LaLn getCenterPosition() {
        LaLn point;
        LatLng latLng=baiduMap.getMapStatus().target;
        point=new LaLn(latLng.latitude, latLng.longitude);
        return point;
    }

    @Override
    public void addMarker(MarkerInfo markerInfo) {
        // A known title updates the drawn marker in place: the position is set on every call, and
        // the other settings only when they differ from the stored MarkerInfo.
        if (markers.containsKey(markerInfo.title)) {
            MarkerHolder oldMarkerHolder = markers.get(markerInfo.title);
            Marker oldMarker = oldMarkerHolder.marker;
            MarkerInfo oldMarkerInfo = oldMarkerHolder.markerInfo;
            oldMarker.setPosition(markerInfo.position
                    .toBaiduLatLng());
            // The anchor is applied again when visible changes, matching the add branch, which
            // sets an anchor only for visible markers.
            if(oldMarkerInfo.visible != markerInfo.visible) {
                oldMarker.setAnchor(markerInfo.anchorU, markerInfo.anchorV);
            }
            // A rotation of -1 keeps the current rotation; other values are turned the opposite
            // way, so 90 gives 270 and 0 gives (360 - 0) % 360 = 0.
            if (oldMarkerInfo.rotation != markerInfo.rotation && markerInfo.rotation != -1) {
                oldMarker.setRotate((360 - markerInfo.rotation)%360);
            }

            if (oldMarkerInfo.title != markerInfo.title) {
                oldMarker.setTitle(markerInfo.title);
            }

            // A custom view wins over markerType, and the icon is rebuilt only when the view
            // object or the resource id differs from the stored one.
            if (markerInfo.view != null) {
                if (oldMarkerInfo.view != markerInfo.view) {
                    oldMarker.setIcon(BitmapDescriptorFactory
                            .fromView(markerInfo.view));
                }
            } else {
                if (oldMarkerInfo.markerType!=markerInfo.markerType) {
                    oldMarker.setIcon(BitmapDescriptorFactory
                            .fromResource(markerInfo.markerType));
                }
            }
            // Keeping the new info lets the next call compare against what is now drawn.
            oldMarkerHolder.markerInfo = markerInfo;
        } else {
            OverlayOptions option = new MarkerOptions();
            ((MarkerOptions) option).position(markerInfo.position
                    .toBaiduLatLng()).title(
                    markerInfo.title);
            // When visible is false no anchor is set, so the MarkerOptions default stays in place.
            if(markerInfo.visible) {
                ((MarkerOptions) option)
                        .anchor(markerInfo.anchorU, markerInfo.anchorV);
            }
            // -1 leaves the rotation unset; otherwise the same (360 - rotation) % 360 flip as in
            // the update branch applies.
            if (markerInfo.rotation != -1) {
                ((MarkerOptions) option).rotate((360 - markerInfo.rotation)%360);
            }
            if (markerInfo.view == null) {
                ((MarkerOptions) option).icon(BitmapDescriptorFactory
                        .fromResource(markerInfo.markerType));
            } else {
                ((MarkerOptions) option).icon(BitmapDescriptorFactory
                        .fromView(markerInfo.view));
            }

            Marker marker;
            marker = (Marker) (baiduMap.addOverlay(option));
            MarkerHolder p = new MarkerHolder(marker, markerInfo);
            // Untitled markers are drawn but not kept, so later calls cannot update them or show
            // their info window; only clearMap removes them.
            if (!TextUtils.isEmpty(markerInfo.title)) {
                saveMarker(p);
            }
        }

    }

    @Override
    public void onDestroy() {
        // mapView is set to null after it is destroyed, so later onPause or onResume calls skip
        // the view.
        if (baiduMap != null) {
            // setMyLocationEnabled leaves the layer alone without a location permission.
            setMyLocationEnabled(false);
        }
        if (locationService != null) {
            locationService.stop();
        }

        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = null;
        Log.i(logTag, "onDestroy");
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(new LaLn(latLng.latitude, latLng.longitude));
        }

        // Any click on the map closes the info window after the app listener has seen the click.
        baiduMap.hideInfoWindow();
        infoWindowShown = false;
    }

    @Override
    public void onMapLoaded() {
        // onMapLoaded refreshes every time it runs, while onMapRenderFinished refreshes only if
        // mapLoaded was still false.
        mapLoaded = true;
        if (mapReadyListener != null) {
            mapReadyListener.refresh();
        }
    }

    @Override
    public void onMapRenderFinished() {
        if (!mapLoaded) {
            mapLoaded = true;
            if (mapReadyListener != null) {
                mapReadyListener.refresh();
            }
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        // Runs repeatedly while the camera moves; onMapStatusChangeFinish reports the final centre
        // as a LaLn.
        if(cameraChangeListener != null) {
            cameraChangeListener.onCameraChanged();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish( new LaLn(mapStatus.target.latitude, mapStatus.target.longitude));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        boolean ret = false;
        if (markerClickListener != null) {
            ret = markerClickListener.onMarkerClick(marker.getTitle());
        }
        // The info window opens whatever the listener returned; the listener's result goes back to
        // the SDK, and it is false when no listener is set.
        showInfoWindow(marker.getTitle());
        return ret;
    }

    @Override
    public void onPause() {
        // Pausing mirrors onResume: the view is paused, the location layer is switched off and
        // location updates stop.
        if (mapView != null) {
            mapView.onPause();
        }
        if (baiduMap != null){
            // setMyLocationEnabled leaves the layer alone without a location permission.
            setMyLocationEnabled(false);
        }

        if (locationService != null) {
            locationService.stop();
        }
        Log.i(logTag, "onPause");
    }

    @Override
    public void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
        if (baiduMap != null) {
            // setMyLocationEnabled leaves the layer alone without a location permission.
            setMyLocationEnabled(true);
        }

		if (locationService != null) {
			locationService.start();
		}
        Log.i(logTag, "onResume");
    }

    @Override
    public void setOnCameraChangerListener(
            CameraChangeListener listener) {
        // Camera events are not received until this runs, and baiduMap must exist, so initMap has
        // to come before it.
        baiduMap.setOnMapStatusChangeListener(this);
        this.cameraChangeListener = listener;

    }

    @Override
    public void setOnLocationChangeLister(LocationChangeListener listener) {
        // Switches the location layer on, creates the provider, links it to this controller
        // through setMapHolder and hands it the listener; onResume and onPause later start and
        // stop it.
        setMyLocationEnabled(true);
        locationService = (BaiduLocationProvider)LocationProvider.create();
        locationService.init(fragment.getContext());
        locationService.setMapHolder(this);
        locationService.setOnLocationChangeLister(listener);
        Log.i(logTag,"setOnLocationChangeLister success");

    }

    @Override
    public void setOnMapClickListener(MapClickListener listener) {
        baiduMap.setOnMapClickListener(this);
        this.mapClickListener=listener;

    }

    @Override
    public void setOnMarkerClickListener(MarkerClickListener listener) {
        baiduMap.setOnMarkerClickListener(this);
        this.markerClickListener = listener;
    }

    @Override
    public void showInfoWindow(String title) {
        final Marker mMarker = getMarker(title);
        // Needs both a marker saved under this title and an adapter set by setInfoWindowAdapter;
        // otherwise only a log line is written.
        if (mMarker != null && infoWindowProvider != null) {
            // Brings the marker above any overlapping markers before its window opens.
            mMarker.setToTop();
            View v = infoWindowProvider.getInfoWindow(mMarker.getTitle());
            // An adapter that returns null for a title shows no window and leaves infoWindowShown
            // unchanged.
            if (v != null) {
                // The last argument moves the window vertically away from the marker position.
                infoWindow = new InfoWindow(
                        v,
                        mMarker.getPosition(), -80);
                baiduMap.showInfoWindow(infoWindow);
                infoWindowShown=true;
            }
        } else {
            Log.i(logTag, "mMarker is null");
        }
    }

    @Override
    public void clearMap() {
        // The maps are emptied along with the overlays, so later add calls draw new overlays
        // instead of updating removed ones.
        markers.clear();
        polylines.clear();
        polygons.clear();
        baiduMap.clear();

    }

    @Override
    public void initInfoWindowAdapter() {

    }

    @Override
    public void addPolyline(Polygon2 polyline) {
        // At least two points are needed; shorter or null lists are ignored without any message.
        if (polyline.toBaiduPoints() != null &&
                polyline.toBaiduPoints().size() > 1) {
            // A known name gets new points, width and color on the existing overlay; the arrow
            // texture style is chosen only when the polyline is first drawn.
            if (polylines.containsKey(polyline.name)) {
                Polyline old = polylines.get(polyline.name);
                old.setPoints(polyline.toBaiduPoints());
                old.setWidth((int) polyline.width);
                old.setColor(polyline.color);
            } else {
                Polyline p;
                // Filled polylines are drawn dotted with the shared arrow texture at a fixed width
                // of 15, and the polyline's own width and color are not used.
                if (polyline.isFilled()) {
                    if (roadArrowTexture == null) {
                        roadArrowTexture = BitmapDescriptorFactory.fromAsset("map_bd_road_green_arrow.png");
                    }
                    p = (Polyline) (baiduMap
                            .addOverlay(new PolylineOptions()
                                    .points(polyline.toBaiduPoints())
                                    .dottedLine(true).customTexture(roadArrowTexture)
                                    .width(15)));

                } else {
                    p = (Polyline) (baiduMap
                            .addOverlay(new PolylineOptions()
                                    .points(polyline.toBaiduPoints())
                                    .width((int) polyline.width)
                                    .color(polyline.color)));

                }

                // Unnamed polylines are drawn but not kept, so removePolyline and later updates
                // cannot reach them.
                if (!TextUtils.isEmpty(polyline.name)) {
                    savePolyline(polyline.name, p);

                }
            }
        }
    }

    @Override
    public void addPolygon(Polyline2 polygon) {
        if (polygon.toBaiduPoints() != null &&
                polygon.toBaiduPoints().size() > 1) {

            // A known name gets new points, stroke and fill on the existing overlay, using the
            // same fields as the add branch.
            if (polygons.containsKey(polygon.name)) {
                Polygon old = polygons.get(polygon.name);
                old.setPoints(polygon.toBaiduPoints());
                old.setStroke(new Stroke((int) polygon.width, polygon.color));
                old.setFillColor(polygon.borderColor);

            } else {
                Polygon p;
                // The stroke takes width and color, and the fill takes borderColor.
                p = (Polygon) (baiduMap.addOverlay(new PolygonOptions()
                        .points(polygon.toBaiduPoints())
                        .stroke(new Stroke((int) polygon.width, polygon.color))
                        .fillColor(polygon.borderColor)));


                if (!TextUtils.isEmpty(polygon.name)) {
                    savePolygon(polygon.name, p);
                }
            }
        }
    }

    @Override
    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowProvider = adapter;
    }

    @Override
    public boolean isInsideMap(LaLn point) {
        // Above zoom 5, a point counts as inside only if it lies in the middle 60% of the visible
        // bounds on both axes.
        if (baiduMap.getMapStatus().zoom > 5) {

            LaLn southwest = new LaLn(baiduMap.getMapStatus()
                    .bound.southwest.latitude,
                    baiduMap.getMapStatus().
                            bound.southwest.longitude);
            LaLn northeast = new LaLn(
                    baiduMap.getMapStatus()
                            .bound.northeast.latitude,
                    baiduMap.getMapStatus()
                            .bound.northeast.longitude);

            // v2 and h2 give the point's place as a fraction of the visible height and width, 0 at
            // the south-west corner and 1 at the north-east; latitudes 30 to 40 with a point at 31
            // give v2 = 0.1, outside 0.2 to 0.8, so the result is false.
            double v2 = (point.lat - southwest.lat) / (northeast.lat - southwest.lat);
            double h2 = (point.lng - southwest.lng) / (northeast.lng - southwest.lng);
            if (v2 < 0.2 || v2> 0.8 || h2<0.2 || h2>0.8)
            {
                return false;
            }
        }


        // At zoom 5 or below, every point counts as inside.
        return true;
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void zoomIn() {
        if (baiduMap != null) {
            // Zooms in one step, animated over 1000 ms; does nothing before initMap.
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn(), 1000);
        }

    }

    @Override
    public void zoomOut() {
        if (baiduMap != null) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut(), 1000);
        }

    }

    @Override
    public void setClickListeners(View view, final ViewClickListener listener, int[] backgrounds) {
        // The click is passed unchanged to the app's listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });

    }

    @Override
    public void moveCamera(LaLn point, boolean defaultZoom) {
        // With defaultZoom true the camera moves to zoom 16; with false it keeps the current zoom
        // and only moves the centre.
        baiduMap.animateMapStatus(
                MapStatusUpdateFactory.
                        newLatLngZoom(point.toBaiduLatLng(),
                                defaultZoom?16:baiduMap.getMapStatus().zoom));
    }

    @Override
    public boolean isReady() {
        // True once either map-ready callback has run.
        return mapLoaded;
    }

    @Override
    public void disableRotateGestures() {
        UiSettings mUiSettings = baiduMap.getUiSettings();
        //禁止旋转手势
        mUiSettings.setRotateGesturesEnabled(false);
    }
    
}
