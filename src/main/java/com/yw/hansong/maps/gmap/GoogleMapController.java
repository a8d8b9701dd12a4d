/*
 * Implements the app's MapController on a Google Maps SupportMapFragment. initMap asks for the map
 * asynchronously; onMapReady stores it, sets mapReady and calls the Refreshable. Many methods use
 * map without a null check, so they must run only after that callback. Markers, polylines and
 * polygons added with a non-empty name are kept in name-keyed maps, so a later add with the same
 * name updates the drawn object instead of drawing a new one; clearMap empties these maps and the
 * map together. Map, marker and camera events are forwarded to app listeners, and the setOn...
 * methods that register those listeners also bind this object to the GoogleMap.
 */
package com.yw.hansong.maps.gmap;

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

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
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

public class GoogleMapController implements MapController, OnMapReadyCallback,
		GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener,
		GoogleMap.OnMapClickListener, GoogleMap.OnCameraMoveCanceledListener {
	private GoogleMap map;
	private Refreshable mapListener;

	Fragment fragment;
	/**
	 * Set only in onMapReady; isReady reports it so callers can wait before using methods that
	 * touch map.
	 */
	boolean mapReady;
	/**
	 * Driven only by taps and showInfoWindow: flipped on each marker click, set by showInfoWindow,
	 * cleared on a map click.
	 */
	boolean infoWindowShown;
	private String logTag = "HanSong-GMap";

	/**
	 * Created in setOnLocationChangeLister and null until then, which is why the lifecycle methods
	 * check it.
	 */
	GoogleLocationProvider locationProvider;
	MapWrapperLayout infoLayout;

	private MarkerClickListener markerClickListener;
	private MapClickListener mapClickListener;
	private CameraChangeListener cameraListener;

	// These Values is very important for mapping
	private HashMap<String, Marker> markers = new HashMap<String, Marker>();
	/**
	 * Each name-keyed map has its own read/write lock, taken by the find, save and forget helpers.
	 */
	private final ReentrantReadWriteLock markerLock = new ReentrantReadWriteLock();
	private HashMap<String, Polyline> polylines = new HashMap<String, Polyline>();
	private final ReentrantReadWriteLock polylineLock = new ReentrantReadWriteLock();
	private HashMap<String, Polygon> polygons = new HashMap<String, Polygon>();
	private final ReentrantReadWriteLock polygonLock = new ReentrantReadWriteLock();

	private InfoWindowAdapter infoProvider;

	/**
	 * Turns a view into a bitmap for addMarker. UNSPECIFIED specs let the view take its natural
	 * size. Layout at that size gives a detached view the non-zero bounds that its drawing cache
	 * needs.
	 */
	private Bitmap toBitmap(View v) {
		// Set the layout size to WRAP_CONTENT
		v.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
				0, View.MeasureSpec.UNSPECIFIED));

		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

		v.buildDrawingCache();
		Bitmap b = v.getDrawingCache();
		return b;
	}

	@Override
	public void initMap(Fragment fragment, Bundle savedInstanceState,
			Refreshable refreshable) {
		this.fragment = fragment;
		// The fragment's view must already exist here. The wrapper layout found here is only
		// initialised later, in onMapReady.
		infoLayout = (MapWrapperLayout) fragment.getView().findViewById(
				R.id.animatedLayoutId);

		// ... get a map.
		SupportMapFragment mapFragment = ((SupportMapFragment) fragment
				.getChildFragmentManager().findFragmentById(R.id.map));

		// Get a handle to the GoogleMap object.
		mapFragment.getMapAsync(this);
		// onMapReady calls refresh() on this refreshable, so it must be set before the map becomes
		// ready.
		mapListener = refreshable;
	}

	@Override
	public void includePoints(final ArrayList<LaLn> points,boolean delayed) {
		// A null or empty list leaves the camera alone; LatLngBounds.Builder.build would throw if
		// no point were included.
		if(points==null){

		return;
		}
		if (points.size() == 0) {
			return;
		}

		// In delayed mode a CheckTask sleeps one second in runCheck, returns true, and onResult
		// then fits the camera the same way as the immediate branch.
		if (delayed) {
			CheckTask task = CheckTask.create().setListener(
					new CheckTask.CheckTaskListener() {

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
						public void onResult(boolean result) {
							if (result) {
								LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();

								for (LaLn point : points) {
									boundBuilder.include(point.toGoogleLatLng());
								}

								LatLngBounds bound = boundBuilder.build();
								// 10 is the padding in pixels between the fitted bounds and the
								// map edges.
								map.animateCamera(CameraUpdateFactory
										.newLatLngBounds(bound, 10));
							}
						}

						@Override
						public void onCancel() {

						}
					});
			task.start();
		} else {
			LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();

			for (LaLn point : points) {
				boundBuilder.include(point.toGoogleLatLng());
			}
			LatLngBounds bound = boundBuilder.build();
			map.animateCamera(CameraUpdateFactory.newLatLngBounds(bound, 10));
		}


	}

	@Override
	public void zoomIn() {
		if (map != null) {
			// Math.max(20, 1) is always 20, so the zoom animation lasts 20 ms.
			map.animateCamera(CameraUpdateFactory.zoomIn(),
					Math.max(20, 1), null);
		}
	}

	@Override
	public void zoomOut() {
		if (map != null) {
			map.animateCamera(CameraUpdateFactory.zoomOut(),
					Math.max(20, 1), null);
		}
	}

	/**
	 * Used by removePolyline after the line is removed from the map, so the name no longer
	 * resolves.
	 */
	private void forgetPolyline(String title) {
		polylineLock.writeLock().lock();
		try {
			polylines.remove(title);
		} finally {
			polylineLock.writeLock().unlock();
		}
	}

	@Override
	public void refreshPhoneLocation() {

	}

	/**
	 * Returns null for an unknown title, and showInfoWindow checks for that case.
	 */
	private Marker findMarker(String title) {
		markerLock.readLock().lock();
		try {
			return markers.get(title);
		} finally {
			markerLock.readLock().unlock();
		}
	}

	private Polyline findPolyline(String title) {
		polylineLock.readLock().lock();
		try {
			Log.i(logTag, "get PolyLine:" + title + " success");
			return polylines.get(title);
		} finally {
			polylineLock.readLock().unlock();
		}
	}

	@Override
	public LaLn getCenterPosition() {
		// Reads the camera target, so this needs onMapReady to have run.
		return new LaLn(map.getCameraPosition().target.latitude,
				map.getCameraPosition().target.longitude);
	}

	/**
	 * Null markers are ignored; the title is the key that addMarker and findMarker use.
	 */
	private void saveMarker(Marker marker) {
		markerLock.writeLock().lock();
		try {
			if (marker != null) {
				markers.put(marker.getTitle(), marker);
			}
		} finally {
			markerLock.writeLock().unlock();
		}
	}

	/**
	 * The key is the tag, which addPolygon sets to the polygon name; String.valueOf turns an
	 * absent tag into the text "null".
	 */
	private void savePolygon(Polygon polygon) {
		polygonLock.writeLock().lock();
		try {
			if (polygon != null) {
				polygons.put(String.valueOf(polygon.getTag()), polygon);
				Log.i(logTag, "Save Polygon:" + polygon.getTag()
						+ " success, Size:" + polygons.size());
			}
		} finally {
			polygonLock.writeLock().unlock();
		}
	}

	private void savePolyline(Polyline polyline) {
		polylineLock.writeLock().lock();
		try {
			if (polyline != null) {
				polylines.put(String.valueOf(polyline.getTag()), polyline);
				Log.i(logTag, "Save PolyLine:" + polyline.getTag()
						+ " success, Size:" + polylines.size());
			}
		} finally {
			polylineLock.writeLock().unlock();
		}
	}

	@Override
	public boolean isInfoWindowShown() {
		return infoWindowShown;
	}

	@Override
	public boolean isInsideMap(LaLn location) {
		// Above zoom 5 a point only counts as inside when it lies in the central part of the visible region
		if (map.getCameraPosition().zoom > 5) {
			LaLn bottomLeft = new LaLn(map.getProjection()
					.getVisibleRegion().latLngBounds.southwest.latitude,
					map.getProjection().getVisibleRegion().latLngBounds.southwest.longitude);
			LaLn topRight = new LaLn(map.getProjection()
					.getVisibleRegion().latLngBounds.northeast.latitude,
					map.getProjection().getVisibleRegion().latLngBounds.northeast.longitude);
			// rx and ry give the point's fractional position between the south-west and north-east
			// corners. Example: visible latitudes 10 to 20 and a point at 13 give rx 0.3, inside
			// the 0.2 to 0.8 band.
			double rx = (location.lat - bottomLeft.lat)
					/ (topRight.lat - bottomLeft.lat);
			double ry = (location.lng - bottomLeft.lng)
					/ (topRight.lng - bottomLeft.lng);
			if (rx < 0.2 || rx > 0.8 || ry < 0.2 || ry > 0.8) {
				return false;
			}
		}
		// At zoom 5 or lower every location counts as inside.
		return true;
	}

	@Override
	public void moveCamera(LaLn point, boolean defaultZoom) {
		// With defaultZoom true the camera goes to zoom 16, otherwise it keeps the current zoom.
		// Tilt and bearing are reset to 0 over a 1000 ms animation.
		float zoomLevel = defaultZoom ? 16 : map.getCameraPosition().zoom;
		CameraPosition position = new CameraPosition(point.toGoogleLatLng(),
				zoomLevel, 0, 0);
		map.animateCamera(CameraUpdateFactory.newCameraPosition(position), 1000, null);

	}

	@Override
	public void onDestroy() {
		Log.i(logTag, "onDestroy");
	}

	@Override
	public void onPause() {
		// Location updates stop first. The my-location layer needs fine or coarse permission, so
		// without either the call is skipped, and the return also skips the log line.
		if (locationProvider != null) {
			locationProvider.stop();
		}

		if (this.map != null) {
			if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			this.map.setMyLocationEnabled(false);
		}
		Log.i(logTag, "onPause");
	}

	@Override
	public void onResume() {
		if (locationProvider != null) {
			locationProvider.start();
		}
		if (this.map != null) {
			if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			this.map.setMyLocationEnabled(true);
		}
		Log.i(logTag, "onResume");
	}

	@Override
	public void release() {
		// Runs the same steps as onPause; listeners and drawn objects are left in place.
		if (locationProvider != null) {
			locationProvider.stop();
		}

		if (this.map != null) {
			if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				return;
			}
			this.map.setMyLocationEnabled(false);
		}
		Log.i(logTag, "onDestroyFunction");
	}

	@Override
	public void onStop() {
	}

	/**
	 * Both camera idle and a cancelled move are reported to the listener as onCameraChanged.
	 */
	@Override
	public void onCameraIdle() {
		if (cameraListener != null) {
			cameraListener.onCameraChanged();
		}
	}


	@Override
	public void onCameraMoveCanceled() {
		if (cameraListener != null) {
			cameraListener.onCameraChanged();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_google_map;
	}

	@Override
	public void setMyLocationEnabled(boolean enabled) {
		// Needs map to be ready. Whenever the permission check passes, the built-in my-location
		// button is hidden, whatever the value of enabled.
		if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		this.map.setMyLocationEnabled(enabled);
		this.map.getUiSettings().setMyLocationButtonEnabled(false);
	}

	@Override
	public void onMapClick(LatLng latLng) {
		if (mapClickListener != null) {
			mapClickListener.onMapClick(new LaLn(latLng.latitude,
					latLng.longitude));
		}
		// A map tap counts as closing any info window; the flag is cleared after the listener has
		// run.
		infoWindowShown = false;
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// map must be set before refresh() so that code run from refresh can already use this
		// controller; infoLayout is initialised only after refresh returns.
		map = googleMap;
		mapReady = true;
		// Setup necessary elements
		mapListener.refresh();
		infoLayout.init(map, dpToPx(29));
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		String title = marker.getTitle();
		// The flag flips on every marker click. Returning false lets the map apply its default
		// marker behaviour, which moves the camera and opens the info window.
		infoWindowShown = !infoWindowShown;
		if (markerClickListener != null) {
			return markerClickListener.onMarkerClick(title);
		} else {
			return false;
		}
	}

	@Override
	public void setClickListeners(View view, final ViewClickListener listener,
			int[] backgrounds) {
		// backgrounds must hold at least two values. Only a long press is forwarded to the listener.
		view.setOnTouchListener(new MarkerTouchListener(view, backgrounds[0], backgrounds[1]) {
			@Override
			protected void onLongPress(final View view, Marker mViewMarker) {
				listener.onClick(view);
			}
		});
	}

	@Override
	public void disableRotateGestures() {
		map.getUiSettings().setRotateGesturesEnabled(false);
	}

	@Override
	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.infoProvider = adapter;
	}

	@Override
	public void initInfoWindowAdapter() {
		// infoProvider must be set through setInfoWindowAdapter before any info window opens. If
		// it returns null, the map falls back to getInfoContents, which also returns null, so the
		// default window appears.
		map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
			@Override
			public View getInfoWindow(Marker marker) {
				View view = infoProvider.getInfoWindow(marker.getTitle());
				infoLayout.setMarkerWithInfoWindow(marker, view);
				return view;
			}

			// Defines the contents of the InfoWindow
			@Override
			public View getInfoContents(Marker marker) {
				return null;

			}
		});
	}

	@Override
	public boolean isReady() {
		return mapReady;
	}



	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel; e.g. 29 dp at density 2.75 gives
	 * 79.75 + 0.5 = 80.25, so 80.
	 */
	public int dpToPx(float dpValue) {
		float density = fragment.getContext().getResources()
				.getDisplayMetrics().density;
		return (int) (dpValue * density + 0.5f);
	}

	@Override
	public void setOnLocationChangeLister(LocationChangeListener listener) {
		// Enables the my-location layer, then builds a provider that starts connecting inside
		// init. LocationProvider.create must return a GoogleLocationProvider or the cast throws.
		setMyLocationEnabled(true);
		locationProvider = (GoogleLocationProvider) LocationProvider.create();
		locationProvider.init(fragment.getContext());
		locationProvider.setOnLocationChangeLister(listener);
		Log.i(logTag, "setOnLocationChangeLister success");
	}

	@Override
	public void setOnCameraChangerListener(CameraChangeListener cameraChangeListener) {
		// These setters touch map, so they must run after onMapReady. Events only reach the
		// listener once the field is set.
		map.setOnCameraIdleListener(this);
		map.setOnCameraMoveCanceledListener(this);
		cameraListener = cameraChangeListener;
	}

	@Override
	public void setOnMapClickListener(MapClickListener listener) {
		map.setOnMapClickListener(this);
		this.mapClickListener = listener;
	}

	@Override
	public void setOnMarkerClickListener(MarkerClickListener listener) {
		map.setOnMarkerClickListener(this);
		this.markerClickListener = listener;
	}

	@Override
	public void addPolyline(Polygon2 polyline) {
			// Fewer than two points draws nothing. An existing name updates the stored line in
			// place. A new line is stored only if it has a name, so an unnamed line cannot be
			// updated or removed later.
			if (polyline.toGooglePoints() != null
					&& polyline.toGooglePoints().size() > 1) {
				if (polylines.containsKey(polyline.name)) {
					Polyline oldLine = polylines.get(polyline.name);
					oldLine.setPoints(polyline.toGooglePoints());
					oldLine.setWidth(polyline.width);
					oldLine.setColor(polyline.color);
					oldLine.setGeodesic(polyline.visible);
				} else {
					final Polyline newLine = map.addPolyline(new PolylineOptions()
							.addAll(polyline.toGooglePoints())
							.width(polyline.width).color(polyline.color)
							.geodesic(polyline.visible));
					if (!TextUtils.isEmpty(polyline.name)) {
						newLine.setTag(polyline.name);
						savePolyline(newLine);
					}

				}
			}

	}

	@Override
	public void showInfoWindow(String title) {
		Marker marker = findMarker(title);
		if (marker != null) {
			marker.showInfoWindow();
			infoWindowShown = true;
			return;
		}
		Log.i(logTag, "mMarker is null");
	}

	@Override
	public void addMarker(MarkerInfo markerInfo) {
		// An existing title updates that marker in place. Its tag holds the MarkerInfo last
		// applied, which is compared so that only changed settings are applied again. The position
		// is always set, and a rotation of -1 leaves rotation unchanged.
		if (markers.containsKey(markerInfo.title)) {
			Marker oldMarker = markers.get(markerInfo.title);
			MarkerInfo info = (MarkerInfo) oldMarker.getTag();
			oldMarker.setPosition(markerInfo.position.toGoogleLatLng());
			if (info.visible != markerInfo.visible) {
				oldMarker.setAnchor(markerInfo.anchorU, markerInfo.anchorV);
			}
			if (info.rotation != markerInfo.rotation
					&& markerInfo.rotation != -1) {
				oldMarker.setRotation(markerInfo.rotation);
			}
			if (info.title != markerInfo.title) {
				oldMarker.setTitle(markerInfo.title);
			}
			// Without a custom view the icon comes from the markerType resource. A custom view is
			// rendered again only when a different view object is supplied.
			if (markerInfo.view == null) {
				if (info.markerType != markerInfo.markerType) {
					oldMarker.setIcon(BitmapDescriptorFactory
							.fromResource(markerInfo.markerType));
				}
			} else if (info.view != markerInfo.view) {
				oldMarker.setIcon(BitmapDescriptorFactory
						.fromBitmap(toBitmap(markerInfo.view)));
			}
			oldMarker.setTag(markerInfo);

		} else {
			MarkerOptions opts = new MarkerOptions();
			opts.position(markerInfo.position.toGoogleLatLng());
			if (markerInfo.visible) {
				opts.anchor(markerInfo.anchorU, markerInfo.anchorV);
			}
			if (markerInfo.rotation != -1) {
				opts.rotation(markerInfo.rotation);
			}
			if (markerInfo.view == null) {
				opts.icon(BitmapDescriptorFactory
						.fromResource(markerInfo.markerType));
			} else {
				opts.icon(BitmapDescriptorFactory.fromBitmap(toBitmap(markerInfo.view)));
			}

			Marker marker = map.addMarker(opts);
			// The tag holds the MarkerInfo last applied, so later updates compare against the
			// marker's current values.
			marker.setTag(markerInfo);
			// Untitled markers are drawn but not stored, so later calls cannot find or update
			// them.
			if (!TextUtils.isEmpty(markerInfo.title)) {
				marker.setTitle(markerInfo.title);
				saveMarker(marker);
			}
		}

	}

	@Override
	public void addPolygon(Polyline2 polygon) {
		if (polygon.toGooglePoints() != null
				&& polygon.toGooglePoints().size() > 1) {
			// Follows the same update-or-create rule as addPolyline, keyed by name; borderColor is
			// used as the fill colour.
			if (polygons.containsKey(polygon.name)) {
				Polygon oldPoly = polygons.get(polygon.name);
				oldPoly.setPoints(polygon.toGooglePoints());
				oldPoly.setStrokeWidth(polygon.width);
				oldPoly.setStrokeColor(polygon.color);
				oldPoly.setFillColor(polygon.borderColor);
			} else {
				final Polygon newPolygon = map.addPolygon(new PolygonOptions()
						.addAll(polygon.toGooglePoints())
						.strokeWidth(polygon.width).strokeColor(polygon.color)
						.fillColor(polygon.borderColor));
				if (!TextUtils.isEmpty(polygon.name)) {
					newPolygon.setTag(polygon.name);
					savePolygon(newPolygon);
				}

			}
		}

	}

	@Override
	public int getFenceWidth(int radius, int pixelLength) {
		// distance is measured along the top screen row from x=0 to x=pixelLength. For radius 100,
		// pixelLength 50 and distance 500, the result is 100*2*50/500 = 20. A zero distance gives
		// Infinity, which the int cast turns into Integer.MAX_VALUE.
		LatLng bot = map.getProjection().fromScreenLocation(new Point(0, 0));
		LatLng top = map.getProjection().fromScreenLocation(
				new Point(pixelLength, 0));
		double distance = CoordTransform.distance(new LaLn(bot.latitude,
				bot.longitude), new LaLn(top.latitude, top.longitude));
		return (int) (radius * 2 * pixelLength / distance);
	}

	/**
	 * The lookup maps are emptied along with the map, so every later add creates new objects.
	 */
	@Override
	public void clearMap() {
		markers.clear();
		polylines.clear();
		polygons.clear();
		map.clear();
	}

	@Override
	public void removePolyline(String name) {
		// Only named polylines are stored, so an unknown or unnamed line is left untouched.
		Polyline polyline = findPolyline(name);
		if (polyline != null) {
			polyline.remove();
			forgetPolyline(name);
		}
	}

	@Override
	public void setMapType(int type) {
		// type goes straight to GoogleMap.setMapType, e.g. GoogleMap.MAP_TYPE_SATELLITE.
		map.setMapType(type);
	}
}
