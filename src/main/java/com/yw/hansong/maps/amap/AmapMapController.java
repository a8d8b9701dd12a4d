/*
 * Adapts the AMap map view to the app's MapController interface: it drives the MapView lifecycle,
 * draws markers, polylines and polygons, and turns AMap click and camera events into calls on the
 * app's listeners. initMap must run first, because it stores the fragment and obtains the AMap
 * instance that most other methods dereference. Named overlays are kept in title-keyed maps, so a
 * later add call with the same name updates the existing overlay instead of drawing a second one,
 * and clearMap empties them. The markerClicked, infoWindowShown and selectedTitle fields are
 * shared by the click handlers and showInfoWindow to track which info window is open.
 */
package com.yw.hansong.maps.amap;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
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
import com.yw.hansong.utils.CheckTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AmapMapController implements MapController, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener {
    private String logTag = "HanSong-ANMap";

    private InfoWindowAdapter infoProvider;
    private MarkerClickListener markerClickListener;
    private CameraChangeListener cameraListener;
    private MapClickListener mapClickListener;
    private AMap aMap;
    /**
     * Title of the marker last passed to showInfoWindow; onMapClick hides that marker's window.
     */
    String selectedTitle;
    /**
     * Set true only at the end of initMap; isReady reports it.
     */
    boolean mapReady;
    private MapView mapView;
    /**
     * Set by onMarkerClick so that the next onMapClick only clears it and returns, without
     * notifying the listener or hiding the info window.
     */
    boolean markerClicked;
    /**
     * Flipped on every marker click, set by showInfoWindow when the marker is found, and cleared
     * by any map click that is not consumed.
     */
    boolean infoWindowShown;
    /**
     * Overlays keyed by title or name; only entries with a non-empty key are stored, and a
     * repeated key overwrites the earlier entry.
     */
    private HashMap<String, Polyline> polylines = new HashMap<>();
    private HashMap<String, Polygon> polygons = new HashMap<>();
    private HashMap<String, Marker> markers = new HashMap<>();
    /**
     * One read-write lock per overlay map guards the save, get and forget helpers.
     */
    private final ReentrantReadWriteLock markersLock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock polylinesLock = new ReentrantReadWriteLock();
    private final ReentrantReadWriteLock polygonsLock = new ReentrantReadWriteLock();
    Fragment fragment;
    MyLocationStyle locationStyle;
    /**
     * Shared arrow texture for filled polylines, created on first use in addPolyline and recycled
     * in release.
     */
    BitmapDescriptor dottedTexture;
    /**
     * Created by setOnLocationChangeLister; once set, it is started in onResume and stopped in
     * onPause and release.
     */
    AMapLocator locationHelper;

    /**
     * Renders a view into a marker bitmap: the view is measured with no size limits, laid out at
     * that natural size from the origin, and its drawing cache is returned.
     */
    private Bitmap viewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * Only drops the map entry; removing the overlay from the map is the caller's job, as
     * removePolyline does first.
     */
    private void forgetPolyline(String title) {
        polylinesLock.writeLock().lock();
        try {
            polylines.remove(title);
        } finally {
            polylinesLock.writeLock().unlock();
        }
    }

    private Marker getMarker(String title) {
        markersLock.readLock().lock();
        try {
            return markers.get(title);
        } finally {
            markersLock.readLock().unlock();
        }
    }

    private Polyline getPolyline(String title) {
        polylinesLock.readLock().lock();
        try {
            Log.i(logTag,"get PolyLine:"+title+" success");
            return polylines.get(title);
        } finally {
            polylinesLock.readLock().unlock();
        }
    }

    /**
     * Keys by the marker's own title, so the title must be set before saving; a null marker is
     * ignored.
     */
    private void saveMarker(Marker marker) {
        markersLock.writeLock().lock();
        try {
            if (marker != null)
                markers.put(marker.getTitle(), marker);
        } finally {
            markersLock.writeLock().unlock();
        }
    }

    private void savePolygon(String title, Polygon polygon) {
        polygonsLock.writeLock().lock();
        try {
            if (polygon != null) {
                polygons.put(title, polygon);
                Log.i(logTag, "Save Polygon:" + title + " success, Size:" + polygons.size());
            }
        } finally {
            polygonsLock.writeLock().unlock();
        }
    }

    private void savePolyline(String title, Polyline polyline) {
        polylinesLock.writeLock().lock();
        try {
            if (polyline != null) {
                polylines.put(title, polyline);
                Log.i(logTag, "Save PolyLine:" + title + " success, Size:" + polylines.size());
            }
        } finally {
            polylinesLock.writeLock().unlock();
        }
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        // With neither fine nor coarse location permission granted the call does nothing, so the
        // my-location layer keeps its current state.
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            aMap.setMyLocationEnabled(enabled);
            // Hides AMap's built-in locate button whenever the layer is switched.
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        }
    }

    @Override
    public void moveCamera(LaLn point, boolean defaultZoom) {
        // defaultZoom jumps to zoom level 16 on the point; otherwise the point is centered and the
        // current zoom is kept. Both moves are instant, not animated.
        if (defaultZoom) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.lat, point.lng), 16));
        } else {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(point.lat, point.lng)));
        }
    }

    @Override
    public void initMap(Fragment fragment, Bundle savedInstanceState, Refreshable refreshable) {
        this.fragment = fragment;
        // The fragment's view must already be inflated and contain R.id.map, and MapView.onCreate
        // has to run before getMap is used.
        mapView = (MapView) fragment.getView().findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        // A repeated initMap call keeps the AMap instance it already has.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.getUiSettings().setZoomControlsEnabled(false); //隐藏缩放按钮

        locationStyle = new MyLocationStyle();
        locationStyle.myLocationType(5);
        aMap.setMyLocationStyle(locationStyle);

        // The flag and refresh come last, so the caller redraws only once the map and its style
        // are set up.
        mapReady = true;
        refreshable.refresh();
    }

    @Override
    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public void includePoints(final ArrayList<LaLn> points, boolean delayed) {
        // A null or empty list leaves the camera untouched, so the bounds builder is never built
        // with no points.
        if (points == null || points.size() == 0)
            return;
        if (delayed) {
            // runCheck waits one second and always reports true, so onResult then fits the camera;
            // an interrupted sleep is printed and still reports true.
            CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
                @Override
                public boolean runCheck() {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public void onResult(boolean ok) {
                    if (ok) {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        // 把所有点都include进去（LatLng类型）
                        for (LaLn p : points) {
                            builder.include(p.toAmapLatLng());
                        }
                        // The bounds span every point, and the camera animates to fit them with 10
                        // pixels of padding.
                        LatLngBounds bounds = builder.build();
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
                    }
                }

                @Override
                public void onCancel() {

                }
            }).start();
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // 把所有点都include进去（LatLng类型）
            for (LaLn p : points) {
                builder.include(p.toAmapLatLng());
            }
            LatLngBounds bounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        }
    }

    @Override
    public int getFenceWidth(int radius, int pixelLength) {
        // Converts two points on the top screen row, pixelLength apart, to coordinates and
        // measures the ground distance between them with CoordTransform.distance.
        LatLng latLng1 = aMap.getProjection().fromScreenLocation(new Point(0, 0));   //fromScreenLocation屏幕坐标转经纬度
        LatLng latLng2 = aMap.getProjection().fromScreenLocation(new Point(pixelLength, 0));
        double distance = CoordTransform.distance(new LaLn(latLng1.latitude, latLng1.longitude), new LaLn(latLng2.latitude, latLng2.longitude));
        // Scales the fence diameter into pixels: radius 100, pixelLength 200 and distance 400 give
        // 100*2*200/400 = 100. A zero distance makes the double quotient infinite, which the int
        // cast turns into Integer.MAX_VALUE.
        return (int) ((radius * 2 * pixelLength) / distance);
    }

    @Override
    public int getLayoutId() {
        return R.layout.amap_fragment;
    }

    @Override
    public void removePolyline(String name) {
        // An unknown name finds no polyline and the call does nothing.
        Polyline polyline = getPolyline(name);
        if (polyline != null) {
            polyline.remove();
            forgetPolyline(name);
        }
    }

    @Override
    public void release() {
        // Tears down the map view, stops location updates, switches off the my-location layer when
        // a permission allows it, and frees the arrow texture.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationHelper != null)
            locationHelper.stop();
        // Without either location permission the my-location layer is left as it is.
        if (aMap != null) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                aMap.setMyLocationEnabled(false);
            }
        }
        if(dottedTexture!=null)
            dottedTexture.recycle();
        Log.i(logTag, "onDestroyFunction");
    }

    @Override
    public void addMarker(MarkerInfo markerInfo) {
        // An existing title updates the stored marker in place: the position always, other
        // properties only where they differ from the MarkerInfo kept on the marker, which the new
        // one then replaces.
        if (markers.containsKey(markerInfo.title)) {
            Marker marker = markers.get(markerInfo.title);
            MarkerInfo oldInfo = (MarkerInfo) marker.getObject();
            marker.setPosition(markerInfo.position.toAmapLatLng());
            // The anchor is reapplied only when the visible flag changed.
            if (oldInfo.visible != markerInfo.visible) {
                marker.setAnchor(markerInfo.anchorU, markerInfo.anchorV);
            }
            if (oldInfo.rotation != markerInfo.rotation) {
                // A rotation of -1 leaves the angle alone; otherwise it is mirrored, so 90 becomes
                // 270 and 0 stays 0.
                if (markerInfo.rotation != -1)
                    marker.setRotateAngle((360 - markerInfo.rotation) % 360);
            }
            if (oldInfo.title != markerInfo.title) {
                marker.setTitle(markerInfo.title);
            }
            // Without a view the icon comes from the markerType resource, otherwise it is rendered
            // from the view; each is rebuilt only when its source changed.
            if (markerInfo.view == null) {
                if (oldInfo.markerType != markerInfo.markerType) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(markerInfo.markerType));
                }
            } else {
                if (oldInfo.view != markerInfo.view) {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(markerInfo.view)));
                }
            }
            marker.setObject(markerInfo);
        } else {
            MarkerOptions o = new MarkerOptions();
            o.position(markerInfo.position.toAmapLatLng());
            // A new marker gets its anchor only when visible is true.
            if (markerInfo.visible) {
                o.anchor(markerInfo.anchorU, markerInfo.anchorV);
            }
            if (markerInfo.rotation != -1)
                o.rotateAngle((360 - markerInfo.rotation) % 360);
            if (markerInfo.view == null)
                o.icon(BitmapDescriptorFactory.fromResource(markerInfo.markerType));
            else
                o.icon(BitmapDescriptorFactory.fromBitmap(viewToBitmap(markerInfo.view)));
            Marker marker = aMap.addMarker(o);
            // Markers with an empty title are drawn but not saved, so they cannot be updated,
            // found by showInfoWindow or removed by clearMap.
            if (!TextUtils.isEmpty(markerInfo.title)) {
                marker.setTitle(markerInfo.title);
                marker.setObject(markerInfo);
                saveMarker(marker);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // The in-progress and finished camera events both make the same onCameraChanged call, so
        // the listener cannot tell a move in progress from a finished one.
        if (cameraListener != null)
            cameraListener.onCameraChanged();
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraListener != null)
            cameraListener.onCameraChanged();
    }

    @Override
    public void onDestroy() {
        Log.i(logTag, "onDestroy");
        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (markerClicked) {
            markerClicked = false;
            return;
        }
        if (mapClickListener != null)
            mapClickListener.onMapClick(new LaLn(latLng.latitude, latLng.longitude));
        // Hides the window of the marker last named in showInfoWindow; a null or unknown title
        // finds nothing, and only the flag is cleared.
        Marker m = getMarker(selectedTitle);
        if (m != null)
            m.hideInfoWindow();
        infoWindowShown = false;
        Log.i(logTag, "onMapClick " + selectedTitle + "  " + infoWindowShown);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The flag toggles instead of being set, so two marker clicks in a row mark the window as
        // closed again.
        infoWindowShown = !infoWindowShown;
        markerClicked = true;
        // With a listener, its return value decides whether the click counts as handled; without
        // one, the click is always reported as handled.
        if (markerClickListener != null)
            return markerClickListener.onMarkerClick(marker.getTitle());
        Log.i(logTag, "onMarkerClick " + " marker.Title:" + marker.getTitle());
        return true;
    }

    @Override
    public void onPause() {
        if (mapView != null)
            mapView.onPause();
        if (locationHelper != null)
            locationHelper.stop();
        if (aMap != null) {
            // Without location permission it returns early and skips the log line; the my-location
            // layer is switched off only when a permission exists.
            if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            aMap.setMyLocationEnabled(false);
        }
        Log.i(logTag, "onPause");
    }

    @Override
    public void onResume() {
        if (mapView != null)
            mapView.onResume();
        if (locationHelper != null) {
            locationHelper.start();
        }
        if (aMap != null) {
            // The saved style is reapplied before the layer is switched back on, and the layer is
            // switched on only when a location permission is granted.
            aMap.setMyLocationStyle(locationStyle);//设置定位蓝点的Style
            if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            aMap.setMyLocationEnabled(true);
        }
        Log.i(logTag, "onResume");
    }

    @Override
    public void setOnCameraChangerListener(CameraChangeListener listener) {
        // Registers this controller with AMap, then forwards both camera events to the given
        // listener; a null listener stops the forwarding.
        aMap.setOnCameraChangeListener(this);
        cameraListener = listener;
    }

    @Override
    public void setOnLocationChangeLister(LocationChangeListener lis) {
        // Switches on the my-location layer first and needs the fragment stored by initMap;
        // LocationProvider.create must return an AMapLocator here, or the cast throws.
        setMyLocationEnabled(true);
        locationHelper = (AMapLocator) LocationProvider.create();
        locationHelper.init(fragment.getContext());
        locationHelper.setOnLocationChangeLister(lis);
        Log.i(logTag, "setOnLocationChangeLister success");
    }

    @Override
    public void setOnMapClickListener(MapClickListener listener) {
        aMap.setOnMapClickListener(this);
        mapClickListener = listener;
    }

    @Override
    public void setOnMarkerClickListener(MarkerClickListener listener) {
        aMap.setOnMarkerClickListener(this);
        markerClickListener = listener;
    }

    @Override
    public void showInfoWindow(String title) {
        // The title is remembered even when no marker is found, so a later map click still tries
        // to hide it.
        selectedTitle = title;
        Marker m = getMarker(title);
        if (m != null) {
            m.showInfoWindow();
            infoWindowShown = true;
        } else {
            Log.i(logTag, "mMarker is null");
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void clearMap() {
        // Each overlay is removed from the map and each map is emptied, so names used again
        // afterwards create new overlays.
        if (markers != null) {
            for (Marker m : markers.values()) {
                m.remove();
            }
            markers.clear();
        }
        if (polylines != null) {
            for (Polyline p : polylines.values()) {
                p.remove();
            }
            polylines.clear();
        }
        if (polygons != null) {
            for (Polygon p : polygons.values()) {
                p.remove();
            }
            polygons.clear();
        }
    }

    @Override
    public void addPolyline(Polygon2 polygon2) {
        // At least two points are needed; with fewer, nothing is drawn and any stored line stays
        // as it is.
        if (polygon2.toAMapPoints() != null && polygon2.toAMapPoints().size() > 1) {
            if (polylines.containsKey(polygon2.name)) {
                Polyline polyline = polylines.get(polygon2.name);
                polyline.setPoints(polygon2.toAMapPoints());
                // The visible flag is used as the geodesic setting, both on update and on
                // creation.
                polyline.setGeodesic(polygon2.visible);
                // On update, width and color are applied only to plain lines; a filled entry keeps
                // its texture and fixed width.
                if(!polygon2.isFilled()) {
                    polyline.setWidth(polygon2.width);
                    polyline.setColor(polygon2.color);
                }
            } else {
                Polyline polyline;
                // A filled Polygon2 is drawn as a dotted line textured with the shared arrow
                // bitmap at width 32; otherwise width and color come from the input.
                if(polygon2.isFilled()) {
                    if(dottedTexture==null)
                        dottedTexture = BitmapDescriptorFactory.fromResource(R.drawable.arrowline_new);
                    polyline = aMap.addPolyline(new PolylineOptions().
                            addAll(polygon2.toAMapPoints()).setDottedLine(true).setCustomTexture(dottedTexture).width(32).geodesic(polygon2.visible));
                }else {
                    polyline = aMap.addPolyline(new PolylineOptions().
                            addAll(polygon2.toAMapPoints()).width(polygon2.width).color(polygon2.color).geodesic(polygon2.visible));
                }
                // Unnamed lines are drawn but never stored, so they cannot be updated or removed
                // by name.
                if (!TextUtils.isEmpty(polygon2.name))
                    savePolyline(polygon2.name, polyline);
            }
        }
    }

    @Override
    public void addPolygon(Polyline2 polyline2) {
        // Needs at least two points, like addPolyline; the fill color comes from borderColor and
        // the stroke color from color.
        if (polyline2.toAMapPoints() != null && polyline2.toAMapPoints().size() > 1) {
            if (polygons.containsKey(polyline2.name)) {
                Polygon polygon = polygons.get(polyline2.name);
                polygon.setPoints(polyline2.toAMapPoints());
                polygon.setFillColor(polyline2.borderColor);
                polygon.setStrokeColor(polyline2.color);
                polygon.setStrokeWidth(polyline2.width);
            } else {
                Polygon polygon = aMap.addPolygon(new PolygonOptions()
                        .addAll(polyline2.toAMapPoints())
                        .strokeWidth(polyline2.width)
                        .strokeColor(polyline2.color)
                        .fillColor(polyline2.borderColor));
                if (!TextUtils.isEmpty(polyline2.name))
                    savePolygon(polyline2.name, polygon);
            }
        }
    }

    @Override
    public boolean isInsideMap(LaLn geoPoint) {
        // At zoom 5 or below every point counts as inside. Example: with a visible latitude span
        // of 30 to 31, the latitude 30.5 maps to 0.5 and passes, while 30.1 maps to 0.1 and fails.
        if (aMap.getCameraPosition().zoom > 5) {
            LaLn southwest = new LaLn(aMap.getProjection().getVisibleRegion().latLngBounds.southwest.latitude, aMap.getProjection().getVisibleRegion().latLngBounds.southwest.longitude);
            LaLn northeast = new LaLn(aMap.getProjection().getVisibleRegion().latLngBounds.northeast.latitude, aMap.getProjection().getVisibleRegion().latLngBounds.northeast.longitude);
            double lat = (geoPoint.lat - southwest.lat) / (northeast.lat - southwest.lat);
            double lng = (geoPoint.lng - southwest.lng) / (northeast.lng - southwest.lng);
            // the point must lie in the central 60% of the visible region
            if (lat < 0.2 || lat > 0.8 || lng < 0.2 || lng > 0.8) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void zoomIn() {
        // Animates one zoom step over 20 milliseconds with no completion callback, and does
        // nothing before the map exists.
        if (aMap != null)
            aMap.animateCamera(CameraUpdateFactory.zoomIn(), Math.max(20, 1), null);
    }

    @Override
    public void zoomOut() {
        if (aMap != null)
            aMap.animateCamera(CameraUpdateFactory.zoomOut(), Math.max(20, 1), null);
    }

    @Override
    public void setClickListeners(View view, ViewClickListener listener, int[] backgrounds) {
        // Each click is passed straight to the listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    @Override
    public void disableRotateGestures() {
        aMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    @Override
    public LaLn getCenterPosition() {
        // Returns the camera target, the point at the center of the map.
        return new LaLn(aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude);
    }

    @Override
    public boolean isReady() {
        return mapReady;
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoProvider = adapter;
    }

    @Override
    public void setMapType(int type) {
        aMap.setMapType(type);
    }

    @Override
    public void refreshPhoneLocation() {

    }

    @Override
    public void initInfoWindowAdapter() {
        // Every info window is built by infoProvider from the marker title, so
        // setInfoWindowAdapter must be called before any window is shown; getInfoContents returns
        // null.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return infoProvider.getInfoWindow(marker.getTitle());
            }
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }
}
