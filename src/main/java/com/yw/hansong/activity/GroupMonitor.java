/*
 * Shows the map positions of a group's devices and keeps them current. onCreate places a
 * MapFragment in the container. When the fragment calls refresh, the screen enables the
 * own-location layer, asks the presenter for locations and starts a 15-second countdown whose
 * finish reloads the locations and starts it again. The presenter draws its results through
 * showLocation, setCenter and moveToPoints, and the buttons route zoom, map type and member
 * stepping to the map controller or the presenter. Opening group info with request code 1 and
 * getting RESULT_OK back closes this screen as well.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.bean.forgroup.CrowdLocationBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.LocationChangeListener;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MapFragment;
import com.yw.hansong.maps.MarkerClickListener;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Refreshable;
import com.yw.hansong.mvp.presenter.GroupMonitorPresenter;
import com.yw.hansong.mvp.view.CrowdLocationView;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.CountdownHelper;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.DisplayFormatter;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

public class GroupMonitor extends BActivity implements CrowdLocationView, Refreshable, LocationChangeListener, MarkerClickListener, CountdownHelper.CountdownListener {
    BActivity activity;
    /**
     * Null until the map first calls refresh; the lifecycle and refresh-button code check for
     * that.
     */
    CountdownHelper refreshTimer;
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    /**
     * Read from the fragment in onCreate, so every map call below goes through that fragment's
     * controller.
     */
    MapController mapController;
    GroupMonitorPresenter presenter;
    private String tag = "HanSong-GroupMonitor";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    int crowdId;
    private final int mapType = 1;
    private View infoView;

    @Override
    public int getCrowdId() {
        return this.crowdId;
    }

    @Override
    public void setCenter(LaLn point) {
        this.mapController.moveCamera(point, true);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showTextToast(msg);
    }

    /**
     * Builds one marker per location from an inflated custom view. The title holds the name, the
     * type with localized digits, the status text for the device's model, and the time converted
     * from GMT to local time. Status 1 or 2 picks the online icon, and any other value picks the
     * offline one.
     */
    @Override
    public void showLocation(CrowdLocationBean location) {
        MarkerInfo markerOptions = new MarkerInfo();
        markerOptions.position = location.getLaLn();
        View view = LayoutInflater.from(activity).inflate(R.layout.custom_marker_layout, null);
        TextView tv = view.findViewById(R.id.tv_title);
        // The device is looked up by id in the app-wide instance to get its Model, because the
        // status wording depends on the model.
        int model = App.getInstance().getDevice(location.DeviceId).Model;
        String statusText = DisplayFormatter.getStatusText(model, location.Status, location.StatusTime);
        String sb = location.Name + "(" + DisplayFormatter.localizeDigits(location.Type) + ")\n" + statusText +
                "\n" + DateUtils.gmtToLocalDateTime(location.Time);
        tv.setText(sb);
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        int resourceId = R.drawable.ic_user_offline_w;
        if (location.Status == 1 || location.Status == 2) {
            resourceId = R.drawable.ic_user_online_w;
        }
        ivStatus.setImageResource(resourceId);
        markerOptions.view = view;
        this.mapController.addMarker(markerOptions);
    }

    @Override
    public void moveToPoints(final ArrayList<LaLn> points, boolean isShow) {
        this.mapController.includePoints(points, isShow);
    }

    @Override
    public void refresh() {
        this.mapController.setMyLocationEnabled(true);
        infoView = activity.getLayoutInflater().inflate(R.layout.info_window, null);
        mapController.setOnMarkerClickListener(this);
        this.presenter.loadMonitorLocations();
        // 15000 ms in total with a tick every 1000 ms, so tvRefresh counts down once a second over
        // 15 seconds.
        this.refreshTimer = new CountdownHelper(15000L, 1000L);
        this.refreshTimer.setListener(this);
        this.refreshTimer.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_monitor);
        ButterKnife.bind(this);
        this.crowdId = getIntent().getIntExtra("CrowdID", -1);
        if (this.crowdId == -1) {
            finish();
        }
        this.activity = this;
        MapFragment mapFragment = new MapFragment();
        // The fragment's controller is read right after the transaction is committed, and the
        // first location load waits until the fragment calls refresh.
        getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        this.presenter = new GroupMonitorPresenter(this);
        mapFragment.setRefreshListener(this);
        this.mapController = mapFragment.mapController;
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.ic_back_left);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupMonitor.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the group info screen opened by btn_back, and -1 is RESULT_OK.
        if (requestCode == 1 && resultCode == -1) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is read into a local and null-checked because it exists only after refresh has
        // run.
        CountDownTimer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CountDownTimer timer = this.refreshTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.refreshTimer != null) {
            // Calls the timer's onFinish directly rather than start, so the finish handling runs
            // at once when the screen returns after onPause cancelled the countdown.
            this.refreshTimer.onFinish();
        }
    }

    @Override
    public boolean onMarkerClick(String marker) {
        // Returning false leaves the marker click unconsumed.
        return false;
    }

    @Override
    public void onLocationChange(LaLn point) {
        Log.i(this.tag, "onLocationChange" + point.toString());
    }

    @Override
    public void onFinish2() {
        this.presenter.loadMonitorLocations();
        this.refreshTimer.start();
    }

    @Override
    public void onTick2(String time, long millisUntilFinished) {
        // time is the remaining time already formatted by the helper.
        this.tvRefresh.setText(time);
    }

    @Override
    public void moveCamera(LaLn point) {
        this.mapController.moveCamera(point, true);
    }

    @OnClick({R.id.btn_back, R.id.btn_map_type, R.id.btn_start, R.id.btn_stop, R.id.btn_zoom_in, R.id.btn_zoom_out, R.id.btn_refresh, R.id.btn_input, R.id.btn_pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                Intent intent = new Intent(this.activity, GroupInfo.class);
                intent.putExtra("CrowdID", this.crowdId);
                startActivityForResult(intent, 1);
                return;
            case R.id.btn_zoom_in:
                this.mapController.zoomIn();
                return;
            case R.id.btn_zoom_out:
                this.mapController.zoomOut();
                return;
            case R.id.btn_map_type:
                // The map-type view is a checkbox: checked selects type 2 and unchecked selects
                // type 1.
                if (((CheckBox) view).isChecked()) {
                    this.mapController.setMapType(2);
                    return;
                } else {
                    this.mapController.setMapType(1);
                    return;
                }
            case R.id.btn_stop:
                // btn_stop shows the presenter's cached locations with false, btn_start shows the
                // own location, btn_pause steps to the next member and btn_input steps to the
                // previous one.
                this.presenter.showCachedLocations(false);
                return;
            case R.id.btn_start:
                this.presenter.showOwnLocation();
                return;
            case R.id.btn_pause:
                this.presenter.showNextMember();
                return;
            case R.id.btn_refresh:
                // the timer only exists once the map has loaded
                if (this.refreshTimer != null) {
                    // Cancelling before calling onFinish by hand ends the current countdown, so it
                    // does not also finish on its own.
                    this.refreshTimer.cancel();
                    this.refreshTimer.onFinish();
                }
                return;
            case R.id.btn_input:
                this.presenter.showPreviousMember();
                return;
            default:
                return;
        }
    }
}
