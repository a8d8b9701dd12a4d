/*
 * Displays one device's position and track on a map hosted by a MapFragment, and fills a slide-in
 * bottom panel with that device's battery, status, positioning, speed and address. onCreate reads
 * the device id from the intent, falling back to the stored preference, then attaches the fragment
 * and creates a TrackPresenter. When the fragment calls refresh(), the map listeners are set,
 * track data is loaded and a countdown starts; its finish callback reloads the data and restarts
 * the countdown. The presenter drives the map and buttons through the MapView3 callbacks. Whether
 * the distance overlay is on is read from tvDistance's visibility, which the click handler, the
 * code 9 event and refreshDistanceLine all share.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MapFragment;
import com.yw.hansong.maps.InfoWindowAdapter;
import com.yw.hansong.maps.MapClickListener;
import com.yw.hansong.maps.MarkerClickListener;
import com.yw.hansong.maps.Refreshable;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.mvp.presenter.TrackPresenter;
import com.yw.hansong.mvp.view.MapView3;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CountdownHelper;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.DisplayFormatter;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one device's track and position on a map, with a bottom info panel and a 15 s auto-reload
 * countdown. The view callbacks work as the code below sets them up, not as their names suggest:
 * enableLocation shows btnLocation, enableCall shows btnCall, showDistance shows
 * tvDistance, and getCurrentDeviceId returns deviceId.
 */
public class Track extends BActivity implements MapView3, Refreshable, InfoWindowAdapter, MarkerClickListener,
        CountdownHelper.CountdownListener, MapClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.btn_location)
    ImageButton btnLocation;
    @BindView(R.id.btn_call)
    ImageButton btnCall;
    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.cb_pop)
    CheckBox cb_pop;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status2)
    TextView tv_status2;
    @BindView(R.id.tv_power)
    TextView tv_power;
    @BindView(R.id.iv_power)
    ImageView iv_power;
    @BindView(R.id.tv_loc_type)
    TextView tv_loc_type;
    @BindView(R.id.tv_direction)
    TextView tv_direction;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_update_time)
    TextView tv_update_time;
    @BindView(R.id.tv_gps_time)
    TextView tv_gps_time;
    @BindView(R.id.tv_address)
    TextView tv_address;

    private String tag = "HanSong-Track";
    /**
     * Holds the same object as this, set in onCreate. It is passed wherever the presenter or an
     * Intent needs a context.
     */
    BActivity activity;
    /**
     * Stays null until refresh() first runs, so the lifecycle methods and the refresh tap check it
     * before use. Each refresh() replaces it with a new timer.
     */
    CountdownHelper refreshTimer;
    /**
     * Set once in onCreate from the "DeviceID" extra, or from AppPreferences when that extra is
     * absent. It keys the cached location and device lookups, the marker id and the Panorama
     * intent.
     */
    int deviceId;
    /**
     * Taken from the fragment in onCreate. Every map operation in this class goes through it, so
     * it has to be non-null before refresh(), any click or any event.
     */
    MapController mapController;
    TrackPresenter presenter;
    /**
     * Inflated from info_window on every refresh(). getInfoWindow returns null rather than this
     * view.
     */
    private View mapView = null;

    /**
     * EventBus delivers this on the main thread, so the view reads and presenter calls need no
     * hand-off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(ActionEvent event) {

        // Only code 9 is handled; any other code falls through and does nothing. It refreshes the
        // phone location, then recomputes the distance and line only while the overlay is visible.
        switch (event.code) {

            case 9:
                mapController.refreshPhoneLocation();
                if (tvDistance.getVisibility() == View.VISIBLE) {
                    presenter.showDistance();
                    presenter.showLine(true);
                }
                break;
        }
    }

    @OnClick({R.id.rl_refresh, R.id.cb_map_type, R.id.btn_navigation, R.id.btn_zoom_panel, R.id.btn_refresh,
            R.id.btn_distance, R.id.btn_zoom_in, R.id.btn_zoom_out, R.id.btn_location, R.id.btn_call, R.id.btn_panorama})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Cancels the running countdown and calls its finish step at once, so a tap need not
            // wait out the remaining seconds. Before refresh() has created the timer, the tap does
            // nothing.
            case R.id.rl_refresh:
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer.onFinish();
                }
                break;
            case R.id.cb_map_type:
                CheckBox mapType = (CheckBox) view;

                // A checked box selects map type 2 and an unchecked box type 1. The numbers go to
                // MapController unchanged.
                if (mapType.isChecked()) {
                    mapController.setMapType(2);
                } else {
                    mapController.setMapType(1);
                }
                break;
            case R.id.btn_navigation:
                presenter.startNavigation(activity);
                break;
            case R.id.btn_zoom_panel:
                presenter.moveToPhone();
                break;
            case R.id.btn_refresh:
                presenter.moveToDevice();
                break;
            case R.id.btn_distance:

                // Only showDistance changes tvDistance visibility in this class. That
                // visibility is the on/off state this branch toggles.
                if (tvDistance.getVisibility() == View.VISIBLE) {
                    // Turning the overlay off clears distance mode before removing the line.
                    // Turning it on asks for the distance first, then enables the mode and draws
                    // the line.
                    presenter.setDistanceMode(false);
                    presenter.showLine(false);
                } else {
                    presenter.showDistance();
                    presenter.setDistanceMode(true);
                    presenter.showLine(true);
                }
                break;
            case R.id.btn_zoom_in:
                mapController.zoomIn();
                break;
            case R.id.btn_zoom_out:
                mapController.zoomOut();
                break;
            case R.id.btn_call:
                presenter.callDevice();
                break;
            case R.id.btn_location:
                presenter.openDefaultCommand(activity);
                break;
            case R.id.btn_panorama:
                // Opens Panorama for the same device, using the same "DeviceID" extra key that
                // onCreate reads.
                Intent intent = new Intent(activity, Panorama.class);
                intent.putExtra("DeviceID", deviceId);
                startActivity(intent);
                break;
        }
    }


    /**
     * Swaps btnLocation and the progress bar. While locating, the button fades to alpha 0 and the
     * spinner to alpha 1, and the reverse otherwise, over the platform's short animation time.
     * Visibility is set at once and again in each onAnimationEnd from the captured flag, so both
     * views end in the state matching this call.
     */
    @TargetApi(13)
    private void toggleLocating(final boolean locating) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        btnLocation.setVisibility(locating ? View.GONE : View.VISIBLE);
        btnLocation.animate().setDuration(shortAnimTime).alpha(
                locating ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                btnLocation.setVisibility(locating ? View.GONE : View.VISIBLE);
            }
        });

        progress.setVisibility(locating ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime).alpha(
                locating ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(locating ? View.VISIBLE : View.GONE);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_track);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        deviceId = getIntent().getIntExtra("DeviceID", -1);

        // -1 is the default returned when the intent carries no "DeviceID" extra. The device id
        // stored in AppPreferences is used instead.
        if (deviceId == -1) {
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }

        activity = this;
        MapFragment fragment = new MapFragment();
        // commit() is asynchronous, so the fragment's views do not exist yet. mapController is read
        // right after and must already be set when the fragment is constructed.
        getSupportFragmentManager().beginTransaction().replace(R.id.map_container, fragment).commit();
        // The presenter is created before the fragment receives this activity as its refresh
        // listener. That way presenter is already set when refresh() calls loadTrackData.
        presenter = new TrackPresenter(this);
        fragment.setRefreshListener(this);
        mapController = fragment.mapController;


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        presenter.refreshButtons();

        // cb_pop is the panel's switch: checked slides ll_bottom in and unchecked slides it out,
        // each over 200 ms. On show, the view is made visible before the animation starts so the
        // slide can be seen. On hide, it is set GONE right after the exit animation starts.
        cb_pop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

              if (b) {
                  Animation fadeInAnimation = AnimationUtils.loadAnimation(Track.this, R.anim.fragment_bottom_in);
                  fadeInAnimation.setDuration(200);
                  ll_bottom.setVisibility(View.VISIBLE);
                  ll_bottom.startAnimation(fadeInAnimation);
              } else {
                  Animation fadeOut = AnimationUtils.loadAnimation(Track.this, R.anim.fragment_bottom_out);
                  fadeOut.setDuration(200);
                  ll_bottom.startAnimation(fadeOut);
                  ll_bottom.setVisibility(View.GONE);
              }
          }
      });
    }


    /**
     * Every marker click opens the bottom panel by checking cb_pop, which fires the listener set
     * in onCreate. The marker id is not used, and false is returned to the caller.
     */
    @Override
    public boolean onMarkerClick(String id) {
        cb_pop.setChecked(true);
        return false;
    }

    /**
     * Cancelling the timer stops further reloads and releasing the presenter ends its work.
     * Unregistering balances the EventBus registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (refreshTimer != null)
            refreshTimer.cancel();

        if (presenter != null)
            presenter.release();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops the countdown so no reloads run while the screen is paused. onResume starts the cycle
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (refreshTimer != null)
            refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes through the timer's finish step, the same call the refresh tap makes, rather
        // than start(). Nothing happens before refresh() has created the timer.
        if (refreshTimer != null)
            refreshTimer.onFinish();
    }

    /**
     * The fragment calls this through the listener registered in onCreate. It registers this
     * activity as info window adapter and as marker and map click listener, loads track data, then
     * starts a new countdown of 15000 ms ticking every 1000 ms.
     */
    @Override
    public void refresh() {

        mapController.setMyLocationEnabled(true);
        mapView = activity.getLayoutInflater().inflate(R.layout.info_window, null);
        mapController.setInfoWindowAdapter(this);
        mapController.initInfoWindowAdapter();
        mapController.setOnMarkerClickListener(this);
        mapController.setOnMapClickListener(this);
        presenter.loadTrackData();
        refreshTimer = new CountdownHelper(15000L, 1000L);
        refreshTimer.setListener(this);
        refreshTimer.start();
    }

    @Override
    public void onCall(String phoneNumber) {

        // ACTION_DIAL opens the dialer with the number filled in, rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(message);
    }

    @Override
    public void removeLine(String title) {
        mapController.removePolyline(title);
    }

    @Override
    public void setCenter(LaLn position) {
        mapController.moveCamera(position, true);
    }

    @Override
    public void setLoading(boolean showWaiting) {
        toggleLocating(showWaiting);
    }

    @Override
    public void moveCamera(LaLn position) {
        mapController.moveCamera(position, true);
    }

    @Override
    public void addMarker(MarkerInfo marker) {
        mapController.addMarker(marker);
    }

    /**
     * Fits the camera around all the given points. The false flag is passed through to
     * MapController as is.
     */
    @Override
    public void moveToPoints(ArrayList<LaLn> points) {
        mapController.includePoints(points, false);
    }

    @Override
    public void addPolyline(Polygon2 lines) {
        mapController.addPolyline(lines);
    }

    @Override
    public void enableLocation(boolean enabled) {
        btnLocation.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableCall(boolean enabled) {
        btnCall.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDistance(boolean visible) {
        tvDistance.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public boolean isInfoWindowShown() {
        return mapController.isInfoWindowShown();
    }

    /**
     * Targets the marker whose id is the device id as a string.
     */
    @Override
    public void showInfoWindow() {
        mapController.showInfoWindow(String.valueOf(deviceId));
    }

    /**
     * Rebuilds every bottom-panel field from the LocationBean and DeviceBean that App holds for
     * deviceId. Each text starts as null and is filled only when location data exists; any null
     * text is shown as an empty string. With no location data, only the device name and the
     * location-failed address appear.
     */
    public void refreshInfo() {
        // The level-0 icon is the default, and is kept when no location data exists.
        int markerId = DisplayFormatter.getAqiLevelRes(0);

        String power = null;
        int battery = -1;
        String type = null;
        String direction = null;
        String speed = null;
        String updateTime = null;
        String gpsTime = null;
        String address = null;
        String status = null;
        String status2 = null;

        LocationBean data = App.getInstance().getLocation(deviceId);
        DeviceBean bean = App.getInstance().getDevice(deviceId);

        tv_device_name.setText(bean.Name);

        if (data != null) {
            battery = data.Battery;

            // A battery value of -100 is handled apart from all others. The power text is then
            // only the charging string, with no percentage.
            if (battery != -100) {

                // Model 704 always gets a charging or not-charging label. Other models get a label
                // only while Charge is true.
                if (bean.Model == 704) {
                    if (data.Charge) {
                        power = ResourceUtils.getStringById(R.string.in_charging);
                    } else {
                        power = ResourceUtils.getStringById(R.string.not_charging);
                    }
                } else if (data.Charge) {
                    power = ResourceUtils.getStringById(R.string.charging);
                }

                // The percentage is appended only for 0 to 100. For example, a non-704 device
                // charging at 80 shows the charging text plus " 80%", and the same device not
                // charging shows just "80%".
                if (battery > -1 && battery <= 100) {

                    if (power == null || power.length() == 0) {
                        power = String.valueOf(battery) + "%";
                    } else {
                        power += " " + String.valueOf(battery) + "%";
                    }
                }
            } else {
                power = ResourceUtils.getStringById(R.string.charging);
            }
            markerId = DisplayFormatter.getAqiLevelRes(battery);
            // The first status line joins the formatted status with CustomerStatus2 using two
            // spaces. The second line shows CustomerStatus.
            status = DisplayFormatter.getStatusText(bean.Model, data.Status, data.StatusTime) + "  " + data.CustomerStatus2;
            status2 = data.CustomerStatus;
            type = getString(R.string.positioning_type) + ": " + DisplayFormatter.localizeDigits(data.Type);
            direction = getString(R.string.direction) + ": " + DisplayFormatter.getWindDirection(data.Course);
            speed = getString(R.string.speeds) + ": " + data.Speed + "km/h";
            updateTime = DateUtils.gmtToLocalDateTime(data.UpdateTime) + "(" + getString(R.string.location_update_time) + ")";
            gpsTime = DateUtils.gmtToLocalDateTime(data.Time) + "(" + getString(R.string.server_time) + ")";
            // TextUtils.isEmpty covers both null and "", and either one falls back to the
            // location-failed text.
            address = TextUtils.isEmpty(data.Address) ? getString(R.string.location_fail) : data.Address;
        } else {
            address = getString(R.string.location_fail);
        }


        if (status != null) {
            tv_status.setText(status);
        } else {
            tv_status.setText("");
        }

        if (status2 != null) {
            tv_status2.setText(status2);
        } else {
            tv_status2.setText("");
        }

        if (power != null) {
            tv_power.setText(power);
        } else {
            tv_power.setText("");
        }

        iv_power.setImageResource(markerId);

        if (power != null) {
            tv_power.setText(power);
        } else {
            tv_power.setText("");
        }

        iv_power.setImageResource(markerId);

        // A battery of 0 to 100 shows both text and icon. With no power text and no valid battery,
        // both are hidden but keep their space (INVISIBLE). Power text without a valid battery,
        // such as -100 or 101 on model 704, shows only the text.
        if ((battery >= 0 && battery <= 100) || power == null || power.length() <= 0) {

            if (battery >= 0 && battery <= 100) {
                tv_power.setVisibility(View.VISIBLE);
                iv_power.setVisibility(View.VISIBLE);
            } else {
                tv_power.setVisibility(View.INVISIBLE);
                iv_power.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_power.setVisibility(View.VISIBLE);
            iv_power.setVisibility(View.INVISIBLE);
        }


        if (type != null) {
            tv_loc_type.setText(type);
        } else {
            tv_loc_type.setText("");
        }

        if (direction != null) {
            tv_direction.setText(direction);
        } else {
            tv_direction.setText("");
        }

        if (speed != null) {
            tv_speed.setText(speed);
        } else {
            tv_speed.setText("");
        }

        if (updateTime != null) {
            tv_update_time.setText(updateTime);
        } else {
            tv_update_time.setText("");
        }

        if (gpsTime != null) {
            tv_gps_time.setText(gpsTime);
        } else {
            tv_gps_time.setText("");
        }

        if (address != null) {
            tv_address.setText(address);
        } else {
            tv_address.setText("");
        }
    }

    /**
     * Used only as a hook to refresh the bottom panel whenever the map asks for an info window. It
     * ignores the title and returns null, so no custom view is supplied.
     */
    @Override
    public View getInfoWindow(String title) {
        refreshInfo();
        return null;
    }

    @Override
    public void onTick2(String formatted, long timeMillis) {
        tvRefresh.setText(formatted);
    }

    @Override
    public void onFinish2() {
        presenter.loadTrackData();
        refreshTimer.start();
    }

    /**
     * Map clicks are received, since refresh() registers this listener, but are ignored.
     */
    @Override
    public void onMapClick(LaLn point) {
    }

    /**
     * Runs the same recompute as the code 9 event, and only while the distance overlay is visible.
     */
    @Override
    public void refreshDistanceLine() {

        if (tvDistance.getVisibility() == View.VISIBLE) {
            presenter.showDistance();
            presenter.showLine(true);
        }
    }

    /**
     * Shows the localized "distance" label, a colon, then the distance string unchanged.
     */
    @Override
    public void setDistance(String distance) {
        tvDistance.setText(getString(R.string.distance) + ":" + distance);
    }

}
