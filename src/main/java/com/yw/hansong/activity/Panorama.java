/*
 * Screen that shows a device's position on a map next to a panorama view. onCreate reads the
 * device id, a NeedTrack flag (default true) and a start position from the intent. It puts a
 * MapFragment into mapContainer and builds a LocationPresenter, which drives the screen through
 * the MapDetailView methods. When the map fragment calls refresh, a MapFragment2 goes into
 * container and its mapDelegate becomes panoramaController. onComplete starts location updates
 * and, when tracking, a countdown whose finish asks for updates once more.
 */
package com.yw.hansong.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.navisdk.embed.R;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapCallback;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MapFragment;
import com.yw.hansong.maps.MapFragment2;
import com.yw.hansong.maps.MapWrapper;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Refreshable;
import com.yw.hansong.mvp.presenter.LocationPresenter;
import com.yw.hansong.mvp.view.MapDetailView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CountdownHelper;
import com.yw.hansong.views.ToastUtils;

public class Panorama extends BActivity implements MapCallback, CountdownHelper.CountdownListener, MapDetailView, Refreshable {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.mapContainer)
    FrameLayout mapContainer;
    @BindView(R.id.rlMap)
    RelativeLayout rlMap;
    @BindView(R.id.form)
    RelativeLayout form;
    @BindView(R.id.tvNoPanorama)
    TextView tvNoPanorama;
    LocationPresenter presenter;
    MapController mapController;

    Context context;
    int deviceId;
    LaLn position;
    boolean needTrack;
    CountdownHelper countdownTimer;
    MapWrapper panoramaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panorama);
        ButterKnife.bind(this);
        context = this;


        // -1 means the extra was not passed; the id saved in AppPreferences under deviceIdKey is
        // then used.
        deviceId = getIntent().getIntExtra("DeviceID", -1);
        if (deviceId == -1) {
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }
        needTrack = getIntent().getBooleanExtra("NeedTrack", true);
        // Null when no MLaLn extra was sent; getCenter returns it unchanged.
        position = (LaLn) getIntent().getSerializableExtra("MLaLn");

        Fragment fragment = new MapFragment();
        // commit is asynchronous, so the listener and controller are taken from the new fragment
        // object rather than looked up through the manager.
        getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, fragment).commit();
        ((MapFragment) fragment).setRefreshListener(this);
        mapController = ((MapFragment) fragment).mapController;

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new LocationPresenter(this);
        presenter.showGivenPosition();
    }

    @Override
    public void showPanorama(LaLn center, float zoom) {
        // panoramaController is set only in refresh(), so showPanorama and movePanorama must not run
        // before it.
        panoramaController.moveTo(center);
        panoramaController.setHeading(zoom);
    }

    /**
     * Runs only when NeedTrack is true. It loads updates right away and starts a 15000 ms
     * countdown ticking every 1000 ms, which ends in onFinish2.
     */
    @Override
    public void onComplete() {
        if (needTrack) {
            presenter.loadLocationUpdates();
            countdownTimer = new CountdownHelper(15000L, 1000L);
            countdownTimer.setListener(this);
            countdownTimer.start();
        }
    }

    /**
     * Per-second ticks are ignored; only the finish is used here.
     */
    @Override
    public void onTick2(String string, long millisUntilFinished) {
    }

    @Override
    public void setFormVisible(boolean isFollowing) {
        form.setVisibility(isFollowing ? View.VISIBLE : View.GONE);
    }


    @Override
    public boolean isTracking() {
        return needTrack;
    }


    @Override
    public void addMarker(MarkerInfo info) {
        mapController.addMarker(info);
    }

    @Override
    public void moveTo(LaLn center, boolean repeat) {
        mapController.moveCamera(center, repeat);
    }


    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }


    @Override
    public void setMapVisible(boolean show) {
        rlMap.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public LaLn getCenter() {
        return position;
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    /**
     * May arrive off the main thread, so the view changes are posted with runOnUiThread: the form
     * is hidden and the no-panorama message is shown.
     */
    @Override
    public void onError(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                form.setVisibility(View.GONE);
                tvNoPanorama.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onFinish2() {
        presenter.loadLocationUpdates();
    }

    /**
     * Each call replaces whatever fragment sits in container with a fresh MapFragment2 and points
     * panoramaController at its delegate.
     */
    @Override
    public void refresh() {
        MapFragment2 fragment = new MapFragment2();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        fragment.setListener(this);
        panoramaController = fragment.mapDelegate;
    }

    @Override
    public void movePanorama(LaLn position) {
        panoramaController.moveTo(position);
    }

    @Override
    public void setPanoramaVisible(boolean traffic) {
        container.setVisibility(traffic?View.VISIBLE:View.GONE);

    }
}
