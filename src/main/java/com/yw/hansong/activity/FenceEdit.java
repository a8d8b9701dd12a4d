/*
 * Lets the user create or edit a geofence, either as a circle around the map centre with a radius
 * from a seek bar, or as a polygon drawn by tapping points on the map. The activity is the view
 * for FenceEditPresenter. The presenter loads the fence and pushes values in through setters such
 * as setFenceName, setRadius and showPoints. When saving, it reads the form back through getters
 * such as getRadius, getPolygonPoints and getFenceType. A MapFragment supplies the MapController;
 * its refresh callback wires the map listeners and starts loading, and both camera moves and
 * radius changes make the presenter recompute the circle overlay layout.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.yw.hansong.R;
import com.yw.hansong.bean.FenceBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MapFragment;
import com.yw.hansong.maps.InfoWindowAdapter;
import com.yw.hansong.maps.CameraChangeListener;
import com.yw.hansong.maps.MapClickListener;
import com.yw.hansong.maps.MarkerClickListener;
import com.yw.hansong.maps.Refreshable;
import com.yw.hansong.maps.MapHelper;
import com.yw.hansong.maps.Polyline2;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.mvp.presenter.FenceEditPresenter;
import com.yw.hansong.mvp.view.FenceView;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

/*****************************************************
 *                   电子围栏
 *********************************************************/
public class FenceEdit extends BActivity implements Refreshable, FenceView, SeekBar.OnSeekBarChangeListener,
        CameraChangeListener, MarkerClickListener, InfoWindowAdapter, MapClickListener {

    @BindView(R.id.et_search_location)
    EditText etSearchLocation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sbRadius)
    SeekBar sbRadius;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.et_fence_name)
    EditText etFenceName;
    @BindView(R.id.cb_enable)
    CheckBox cbEnable;
    @BindView(R.id.cb_enter)
    CheckBox cbEnter;
    @BindView(R.id.cb_exit)
    CheckBox cbExit;
    @BindView(R.id.form)
    RelativeLayout form;
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.btn_add)
    ImageButton btnAdd;
    @BindView(R.id.tv_radius)
    TextView tvRadius;
    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.cb_fence)
    CheckBox cb_fence;
    @BindView(R.id.ib_fence)
    ImageButton ib_fence;
    @BindView(R.id.iv_circle_marker)
    ImageView iv_circle_marker;
    /**
     * Taken from the MapFragment in onCreate; every map operation in this class goes through it.
     */
    MapController mapController;
    /**
     * Set to this in onCreate, for inner listeners and intents that need the activity as a
     * Context.
     */
    BActivity activity;
    /**
     * Fence being edited, from the FenceBean intent extra or from setFence; null means a new
     * fence, which changes what the save and add buttons do.
     */
    FenceBean fenceBean;
    /**
     * Device selection returned by FenceDevices under request code 0; a new fence can only be
     * saved once this is non-empty.
     */
    String relateStr;
    /**
     * From the DeviceID extra, -1 when absent; handed to the presenter through getCurrentDeviceId.
     */
    int deviceId;
    FenceEditPresenter presenter;
    /**
     * Inflated once in refresh and reused by getInfoWindow for every marker, so only its text
     * changes between markers.
     */
    View infoWindowView;
    /**
     * Polygon being drawn; non-null only while polygon mode is on, and that is what makes
     * onMapClick add points.
     */
    Polyline2 geofence;
    private final int MSG_UPDATE_LAYOUT = 0;
    /**
     * Bound to the thread that creates the activity, so a camera callback posts here and the
     * presenter's layout update runs on a later pass of that thread's message loop; any exception
     * is printed instead of propagated.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            try {
                super.handleMessage(message);
                presenter.updateFenceLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        form.setVisibility(show ? View.GONE : View.VISIBLE);
        form.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                form.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public View getInfoWindow(String info) {
        TextView tvInfo = infoWindowView.findViewById(R.id.tv_info);
        tvInfo.setText(info);
        return infoWindowView;
    }

    @Override
    public String getPolygonPoints() {
        String fenceContent = null;
        if (cb_fence.isChecked()) {
            for (int i = 0; i < geofence.getPointCount(); i++) {
                if (fenceContent == null) {
                    fenceContent = ((LaLn) geofence.getPoints().get(i)).lat + "," + ((LaLn) geofence.getPoints().get(i)).lng;
                } else {
                    fenceContent = fenceContent + "|" + ((LaLn) geofence.getPoints().get(i)).lat + "," + ((LaLn) geofence.getPoints().get(i)).lng;
                }
            }
        } else {
            fenceContent = "";
        }
        return fenceContent;

    }

    @Override
    public void showPoints(ArrayList<LaLn> boundary) {
        // Checking the box runs the listener set in onCreate, which creates a fresh geofence, so
        // this must come before setPoints; if the box was already checked no change fires and the
        // current geofence is kept.
        cb_fence.setChecked(true);
        geofence.setPoints(boundary);
        for (int i = 0; i < boundary.size(); i++) {
            MarkerInfo markerInfo = new MarkerInfo();
            // Numbered from 1 as onMapClick numbers them; markers sharing a title would replace
            // each other.
            markerInfo.title = "marker_" + (i + 1);
            markerInfo.markerType = R.drawable.ic_fence_point;
            markerInfo.visible = true;
            markerInfo.anchorU = 0.5F;
            markerInfo.anchorV = 0.5F;
            markerInfo.position = boundary.get(i);
            mapController.addMarker(markerInfo);
        }
        if (geofence.getPointCount() >= 3) {
            mapController.addPolygon(geofence);
        }
    }

    @Override
    public void onMapClick(LaLn point) {
        if (geofence != null) {
            geofence.addPoint(point);
            MarkerInfo markerInfo = new MarkerInfo();
            if (geofence.getPointCount() >= 3) {
                mapController.addPolygon(geofence);
            }
            markerInfo.title = "marker_" + geofence.getPointCount();
            markerInfo.markerType = R.drawable.ic_fence_point;
            markerInfo.visible = true;
            markerInfo.anchorU = 0.5F;
            markerInfo.anchorV = 0.5F;
            markerInfo.position = point;
            mapController.addMarker(markerInfo);
        }
    }

    @Override
    public void refresh() {
        infoWindowView = getLayoutInflater().inflate(R.layout.fence_info_window, null);
        mapController.setMyLocationEnabled(true);
        mapController.setInfoWindowAdapter(this);
        mapController.initInfoWindowAdapter();
        mapController.setOnMarkerClickListener(this);
        mapController.setOnCameraChangerListener(this);
        mapController.setOnMapClickListener(this);
        presenter.loadFenceInfo();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // Overwrites any earlier selection; a cancelled result keeps the previous
                    // value.
                    relateStr = data.getStringExtra("RelateStr");
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    // Clears every overlay, including drawn fence markers, before plotting the
                    // returned points.
                    mapController.clearMap();
                    ArrayList<LaLn> geoPoints = data.getParcelableArrayListExtra("Pois");
                    for (LaLn point : geoPoints) {
                        MarkerInfo markerInfo = new MarkerInfo();
                        markerInfo.title = point.content;
                        markerInfo.position = point;
                        markerInfo.markerType = R.mipmap.ic_poi_marker;
                        mapController.addMarker(markerInfo);
                    }
                    mapController.includePoints(geoPoints, false);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {

                    Place place = PlaceAutocomplete.getPlace(this, data);
                    Log.i("FenceEdit", "Place Selected: " + place.getName());
                    // Converted because the MapController calls here take LaLn rather than the
                    // Places coordinate type.
                    LaLn geoPoint = new LaLn(place.getLatLng().latitude, place.getLatLng().longitude);

                    MarkerInfo markerInfo = new MarkerInfo();
                    markerInfo.title = place.getName().toString();
                    markerInfo.position = geoPoint;
                    markerInfo.markerType = R.mipmap.ic_poi_marker;
                    mapController.addMarker(markerInfo);
                    mapController.moveCamera(geoPoint, false);

                    Log.i("FenceEdit", "Detail:" + place.getName() + "\n" + place.getLatLng() + "\n" + place.getId() + "\n" + place.getAddress() + "\n" + place.getPhoneNumber() + "\n" + place.getWebsiteUri());

                    CharSequence attributions = place.getAttributions();
                    if (!TextUtils.isEmpty(attributions)) {
                        Log.i("FenceEdit", "mPlaceAttri: " + Html.fromHtml(attributions.toString()));
                    }

                } else if (resultCode == 2) {
                    // Only logs the autocomplete status; the map is left unchanged.
                    Status status = PlaceAutocomplete.getStatus(this, data);
                    Log.e("FenceEdit", "Error: Status = " + status.toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence_edit);
        ButterKnife.bind(this);
        activity = this;
        deviceId = getIntent().getIntExtra("DeviceID", -1);
        fenceBean = (FenceBean) getIntent().getSerializableExtra("FenceBean");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 显示地图
        MapFragment mapFragment = new MapFragment();
        // The controller reference is read right after the commit, while map setup and loading
        // wait for the refresh callback registered next.
        getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        mapFragment.setRefreshListener(this);
        mapController = mapFragment.mapController;
        sbRadius.setOnSeekBarChangeListener(this);
        presenter = new FenceEditPresenter(this);
        // 关闭输入框
        etSearchLocation.setCursorVisible(false);
        // Not focusable, so a tap raises no keyboard and arrives only as a click in onViewClicked,
        // which calls MapHelper.init.
        etSearchLocation.setFocusable(false);
        etSearchLocation.setFocusableInTouchMode(false);
        // 中心点击画栅栏
        cb_fence.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Polygon mode hides the circle overlay, radius label and top bar, shows the
                // restart button and starts an empty outline.
                if (isChecked) {
                    top.setVisibility(View.GONE);
                    tvRadius.setVisibility(View.GONE);
                    circle.setVisibility(View.GONE);
                    iv_circle_marker.setVisibility(View.GONE);
                    ib_fence.setVisibility(View.VISIBLE);
                    geofence = new Polyline2();
                    geofence.width = 5.0F;
                    geofence.color = getResources().getColor(sysu.zyb.panellistlibrary.R.color.blue);
                    geofence.borderColor = getResources().getColor(R.color.fence_fill);
                    geofence.name = "GEOFENCE";
                } else {
                    // Leaving polygon mode clears every map overlay and drops the outline, so
                    // unsaved points are lost.
                    if (geofence != null) {
                        mapController.clearMap();
                        geofence = null;
                    }
                    top.setVisibility(View.VISIBLE);
                    tvRadius.setVisibility(View.VISIBLE);
                    circle.setVisibility(View.VISIBLE);
                    iv_circle_marker.setVisibility(View.VISIBLE);
                    ib_fence.setVisibility(View.GONE);
                }
            }
        });
        ib_fence.setOnClickListener(new View.OnClickListener() {  // 中心点击画栅栏
            @Override
            public void onClick(View view) {
                // Restarts the drawing: all markers and the polygon are cleared, and the next tap
                // becomes marker_1.
                mapController.clearMap();
                geofence = new Polyline2();
                geofence.width = 5.0F;
                geofence.color = getResources().getColor(sysu.zyb.panellistlibrary.R.color.blue);
                geofence.borderColor = getResources().getColor(R.color.fence_fill);
                geofence.name = "GEOFENCE";
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        presenter.updateFenceLayout();
        tvRadius.setText(String.valueOf(seekBar.getProgress() + 300) + "m");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void onRelatedDevicesUpdated() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFenceSaved(boolean relateDevices) {
        if (relateDevices) {
            presenter.updateRelatedDevices();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setRadius(int step) {
        sbRadius.setProgress(step);
    }

    @Override
    public void disableFenceName() {
        etFenceName.setEnabled(false);
    }

    @Override
    public void moveToPosition(LaLn center, boolean animate) {
        mapController.moveCamera(center, animate);
    }

    @Override
    public void onCameraChangeFinish(LaLn geoPoint) {

    }

    @Override
    public void setFenceName(String name) {
        etFenceName.setText(name);
    }

    @Override
    public void setEnter(boolean enter) {
        cbEnter.setChecked(enter);
    }

    @Override
    public boolean onMarkerClick(String tag) {
        mapController.showInfoWindow(tag);
        return false;
    }

    @Override
    public boolean isMapReady() {
        return mapController.isReady();
    }

    @Override
    public boolean isFenceEnabled() {
        return cbEnable.isChecked();
    }

    @Override
    public String getRelateStr() {
        return relateStr;
    }

    @Override
    public void setFence(FenceBean result) {
        fenceBean = result;
    }

    @Override
    public void setExit(boolean exit) {
        cbExit.setChecked(exit);
    }

    @Override
    public void onCameraChanged() {
        messageHandler.sendEmptyMessage(MSG_UPDATE_LAYOUT);
    }

    @Override
    public void hideRightButton() {
        btnRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void hideAddButton() {
        btnAdd.setVisibility(View.INVISIBLE);
    }

    @Override
    public void disableRadius() {
        sbRadius.setEnabled(false);
    }

    @Override
    public void showLoading(boolean value) {
        showProgress(value);
    }

    @Override
    public void moveToPoints(ArrayList<LaLn> boundary) {
        mapController.includePoints(boundary, true);
    }

    @Override
    public boolean isExit() {
        return cbExit.isChecked();
    }

    @Override
    public LaLn getCenter() {
        return mapController.getCenterPosition();
    }

    @Override
    public int getRadius() {
        return sbRadius.getProgress() + 300;
    }

    @Override
    public int getMapWidth() {
        return mapContainer.getWidth();
    }

    @Override
    public String getFenceName() {
        return etFenceName.getText().toString().trim();
    }

    @Override
    public int getFenceType() {
        if (cb_fence.isChecked()) {
            return 1;
        } else {
            return 0;
        }

    }

    @OnClick({R.id.btn_right, R.id.btn_add, R.id.et_search_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                if (cb_fence.isChecked() && geofence.getPointCount() < 3) {
                    ToastUtils.showResToast(R.string.fence_points_too_few);
                    return;
                }
                if (fenceBean != null) {
                    presenter.saveFence();
                } else if (!TextUtils.isEmpty(relateStr)) {
                    presenter.saveFence();
                } else {
                    ToastUtils.showResToast(R.string.please_first_select_device);
                    return;
                }
                break;
            case R.id.btn_add:
                Intent intent = new Intent(activity, FenceDevices.class);
                if (fenceBean != null) {
                    intent.putExtra("ElectricFenceId", fenceBean.ElectricFenceId);
                    startActivity(intent);
                } else {
                    intent.putExtra("RelateStr", relateStr);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.et_search_location:
                // 显示搜索地址
                MapHelper.init(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public RelativeLayout.LayoutParams getCircleLayoutParams() {
        return (RelativeLayout.LayoutParams) circle.getLayoutParams();
    }

    @Override
    public FenceBean getFence() {
        return fenceBean;
    }

    @Override
    public void setCircleLayoutParams(RelativeLayout.LayoutParams params) {
        circle.setLayoutParams(params);
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public void setRadiusText(String text) {
        tvRadius.setText(text);
    }

    @Override
    public boolean isEnter() {
        return cbEnter.isChecked();
    }

    @Override
    public int getMapHeight() {
        return mapContainer.getHeight();
    }

    @Override
    public int getFenceWidth() {
        return mapController.getFenceWidth(getRadius(), mapContainer.getWidth());
    }

    @Override
    public void setEnable(boolean enabled) {
        cbEnable.setChecked(enabled);
    }
}
