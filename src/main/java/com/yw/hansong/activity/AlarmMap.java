/*
 * Shows a single alarm message on a map: its marker, an info window with details and the map
 * controls. onCreate reads the device and message ids, falling back to the stored device id, then
 * adds a MapFragment and creates AlarmMapPresenter. When the fragment calls refresh, the activity
 * enables the user's location, inflates the info window view, installs itself as info window
 * adapter and marker listener, and asks the presenter to load the alarm. The presenter then calls
 * back through addMarker, moveTo, setInfo, setTitle and showInfoWindow, and it is released in
 * onDestroy.
 */
package com.yw.hansong.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.maps.InfoWindowAdapter;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.LocationChangeListener;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MapFragment;
import com.yw.hansong.maps.MarkerClickListener;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Refreshable;
import com.yw.hansong.mvp.presenter.AlarmMapPresenter;
import com.yw.hansong.mvp.view.MapView2;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.views.ToastUtils;

public class AlarmMap extends BActivity implements MapView2, Refreshable, LocationChangeListener, InfoWindowAdapter, MarkerClickListener {
  /**
   * 报警消息地图
   */
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.mapContainer)
  FrameLayout mapContainer;
  @BindView(R.id.tvTitle)
  TextView tvTitle;


  BActivity activity;
  /**
   * 报警消息编号
   */
  int messageId;
  int deviceId;

  /**
   * Taken from the fragment in onCreate; every map call in this class goes through it.
   */
  MapController mapController;

  AlarmMapPresenter presenter;

  /**
   * Null until refresh inflates it, so setInfoText must not run before the fragment's first
   * refresh.
   */
  private View infoWindowView;

  @Override
  public View getInfoWindow(String markerId) {
    // The presenter is asked to refresh the details each time the info window is requested, and
    // then the one shared view is returned.
    presenter.updateDetail();
    return infoWindowView;

  }

  public void setInfoText(String title, String info) {
    // The title view inside the info window shares the name tvTitle with the toolbar title field,
    // but this local shadows it.
    TextView tvTitle = infoWindowView.findViewById(R.id.tv_title);
    TextView tvInfo = infoWindowView.findViewById(R.id.tvInfo);
    tvTitle.setText(title);
    tvInfo.setText(info);
  }


  @Override
  public void refresh() {
    mapController.setMyLocationEnabled(true);
    // Inflated with no parent so it can be handed to the map as a free-standing info window.
    infoWindowView = activity.getLayoutInflater().inflate(R.layout.window_info, null);
    mapController.setInfoWindowAdapter(this);
    mapController.initInfoWindowAdapter();
    mapController.setOnMarkerClickListener(this);
    // Loaded only after the adapter and listener are set, so a marker added by the presenter is
    // ready to open its info window.
    presenter.loadAlarm();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.form_alarm_map);
    ButterKnife.bind(this);
    // -1 means no "DeviceID" extra was passed, and the id saved under AppPreferences.deviceIdKey
    // is used instead.
    deviceId = getIntent().getIntExtra("DeviceID", -1);
    if (deviceId == -1) {
      deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
    }

    // Has no fallback; it stays -1 when the extra is missing.
    messageId = getIntent().getIntExtra("MessageID", -1);

    activity = this;
    MapFragment mapFragment = new MapFragment();
    getSupportFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commit();
    presenter = new AlarmMapPresenter(this);
    // Registered before the fragment calls back, so refresh, and with it the alarm load, runs once
    // the map is ready.
    mapFragment.setRefreshListener(this);
    mapController = mapFragment.mapController;

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationIcon(R.drawable.back);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      // Checked for null because presenter is created only part way through onCreate.
      presenter.release();
    }
  }

  @OnClick({R.id.mapTypeCheckBox, R.id.location, R.id.search, R.id.zoomIn, R.id.zoomOut})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.mapTypeCheckBox:
        CheckBox checkBox = (CheckBox) view;
        // 2: satellite map, 1: normal map
        if (checkBox.isChecked()) {
          mapController.setMapType(2);
        } else {
          mapController.setMapType(1);
        }
        break;
      case R.id.location:
        presenter.moveToPhone();
        break;
      case R.id.search:
        presenter.showInitialLocation();
        break;
      case R.id.zoomIn:
        mapController.zoomIn();
        break;
      case R.id.zoomOut:
        mapController.zoomOut();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onMarkerClick(String id) {
    // Returns false for every marker, so marker taps go to the map's default handling.
    return false;
  }

  @Override
  public void addMarker(MarkerInfo marker) {
    mapController.addMarker(marker);
  }

  @Override
  public void moveTo(LaLn latLng) {
    mapController.moveCamera(latLng, true);
  }

  @Override
  public void showError(String error) {
    ToastUtils.showTextToast(error);
  }

  @Override
  public void setInfo(String title, String info) {
    setInfoText(title, info);
  }

  @Override
  public void showLocation(LaLn geoPoint) {
    mapController.moveCamera(geoPoint, true);
  }

  @Override
  public int getCurrentDeviceId() {
    return deviceId;
  }

  @Override
  public int getMessageId() {
    return messageId;
  }

  @Override
  public void onPause() {
    super.onPause();
  }


  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public boolean isInfoWindowShown() {
    return mapController.isInfoWindowShown();
  }

  @Override
  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  /**
   * Log tag used by onLocationChange.
   */
  private String tag = "HanSong-AlarmMap";
  @Override
  public void showInfoWindow() {
    // The marker id used here is the device id as a string, so the presenter's marker must use the
    // same id for the window to open.
    mapController.showInfoWindow(String.valueOf(deviceId));
  }

  @Override
  public void onLocationChange(LaLn location) {
    Log.i(tag, "onLocationChange" + location.toString());
  }
}
