/*
 * Plays back a device's recorded track on a map and serves as the view for PlaybackPresenter.
 * onCreate finds the device id, attaches a MapFragment and sets the date range to today. Once the
 * map calls refresh(), the screen configures the map and starts the first playback. After that,
 * the presenter drives the screen through the MapTrackView methods: it reads the time and speed
 * seek bars, the play box and the date bounds, and it draws markers, polylines and status text.
 * User controls (the day radio group, the date range dialog, the settings dialog, the play box and
 * dragging the time bar) change this state and call the presenter again.
 */
package com.yw.hansong.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MapFragment;
import com.yw.hansong.maps.InfoWindowAdapter;
import com.yw.hansong.maps.MapClickListener;
import com.yw.hansong.maps.MarkerClickListener;
import com.yw.hansong.maps.Refreshable;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.presenter.PlaybackPresenter;
import com.yw.hansong.mvp.view.MapTrackView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.DateRangeDialog;
import com.yw.hansong.views.SettingsDialog;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

public class Playback extends BActivity implements Refreshable, InfoWindowAdapter, MarkerClickListener, MapTrackView, SeekBar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener, MapClickListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.sbTime)
    SeekBar sbTime;
    @BindView(R.id.sbSpeed)
    SeekBar sbSpeed;
    @BindView(R.id.cbPlay)
    CheckBox cbPlay;
    @BindView(R.id.linearLayout_status)
    LinearLayout linearLayout_status;
    @BindView(R.id.textView_status)
    TextView textView_status;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.mapContainer)
    FrameLayout mapContainer;

    /**
     * Day strings from DateUtils that bound the track. The radio group and the date dialogs change
     * them, and getStartTime/getEndTime widen them to full days.
     */
    String startDate;
    String endDate;
    int deviceId;
    Activity activity;
    PlaybackPresenter presenter;
    DateRangeDialog dateDialog;
    /**
     * Passed to DateRangeDialog when it is created. Nothing shown here changes it from 0.
     */
    int dateType=0;

    ConfirmDialogFragment dateRangeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playback_activity);
        ButterKnife.bind(this);
        activity=this;
        // -1 marks a missing "DeviceID" extra. In that case the id last stored in AppPreferences
        // is used.
        deviceId=getIntent().getIntExtra("DeviceID",-1);
        if (deviceId==-1){
            deviceId=AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        MapFragment mapFragment=new MapFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.mapContainer,mapFragment)
                .commit();
        // Map setup and the first startPlayback() are deferred to refresh(), which the fragment
        // calls through this listener.
        mapFragment.setRefreshListener(this);
        mapController=mapFragment.mapController;
        sbTime.setOnSeekBarChangeListener(this);
        rg.setOnCheckedChangeListener(this);
        // Both bounds start as today, so the first playback covers a single day.
        startDate=DateUtils.nowDate();
        endDate=DateUtils.nowDate();
        presenter=new PlaybackPresenter(this);
        linearLayout_status.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playback still running so the presenter stops updating this closed screen.
        presenter.cancelPlayback();
    }

    @OnClick({R.id.cbPlay, R.id.btnDate,R.id.ivBackMap,R.id.ivSettings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cbPlay:
                // Only checking the box calls the presenter. Unchecking it just changes the state
                // that the presenter sees through isPlaying().
                if (cbPlay.isChecked()) {
                    presenter.playOrResume();
                }
                break;
            case R.id.btnDate:
                showDateDialog();
                    break;
            case R.id.ivSettings:
                showSettingDialog();
                break;
            case R.id.ivBackMap:
                finish();
                break;
        }
    }

    SettingsDialog settingDialog;

    private void showSettingDialog(){
        // A fresh dialog is built on every open, and any earlier one is dismissed first.
        // Confirming with start=true restarts playback.
        if (settingDialog!=null) {
            settingDialog.dismiss();
        }
            settingDialog=new SettingsDialog();
            settingDialog.setOnConfirmClickListener(new SettingsDialog.OnSettingsConfirmListener() {
                @Override
                public void onConfirm(boolean start) {
                    if (start)
                        presenter.startPlayback();
                }
            });
            settingDialog.show(getSupportFragmentManager(), "Playback Setting");
    }

    private void showDateDialog(){
        // The date dialog is built only once. Later taps toggle it, showing it when hidden and
        // dismissing it when shown, so it keeps the dates chosen earlier.
        if (dateDialog!=null) {
            if (!dateDialog.isShown) {
                dateDialog.show(getSupportFragmentManager(), "Select Date");
            }else {
                dateDialog.dismiss();
            }
            return;
        }
        // startDate, endDate and dateType are handed over only at creation; later changes made by
        // the radio group do not reach this reused instance.
        dateDialog=new DateRangeDialog(activity, startDate, endDate, dateType);
        dateDialog.setOnConfirmClickListener(new DateRangeDialog.DateRangeListener() {
            @Override
            public void onRangeSelected(String dateStart, String dateEnd) {
                startDate=dateStart;
                endDate=dateEnd;
                // A range over several days is confirmed by the user before playback starts
                if (!dateStart.equals(dateEnd)){
                    showDateRangeDialog();
                }else {
                    presenter.startPlayback();
                }
            }
        });
        dateDialog.show(getSupportFragmentManager(), "Select Date");
    }

    private void showDateRangeDialog(){
        if (dateRangeDialog!=null){
            dateRangeDialog.dismiss();
        }
        // The confirmation title shows the range as "start~end", and its message comes from
        // R.string.maximum_24. Only confirming starts the playback.
        dateRangeDialog=new ConfirmDialogFragment(activity, startDate+"~"+endDate,getString(R.string.maximum_24));
        dateRangeDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
            @Override
            public void onClick() {
                presenter.startPlayback();
            }
        });
        dateRangeDialog.show(getSupportFragmentManager(),"Select Date PS");
    }


    /**
     * Inflated in refresh(). Both getInfoWindow and setInfoWindowText use it, so neither may run
     * before the map is ready.
     */
    View infoView;

    @Override
    public void showBottomPanel(boolean visible) {
        bottom.setVisibility(visible?View.VISIBLE:View.GONE);
        if (!visible){
            linearLayout_status.setVisibility(View.GONE);
        }
        // History model 2 limits the speed bar to 0..4. Progress is reset to 2 before the max
        // shrinks. For example, progress 50 becomes 2 and then the max becomes 4. Progress of 4 is
        // also reset to 2, while 3 or less is kept. Other models use 0..100.
        if (AppPreferences.getInstance().getHistoryModel()==2){
            if (sbSpeed.getProgress()>3){
                sbSpeed.setProgress(2);
            }
            sbSpeed.setMax(4);
        }else {
            sbSpeed.setMax(100);
        }
    }

    @Override
    public View getInfoWindow(String deviceId) {
        // The presenter fills the text through setInfoWindowText(). The same shared view is
        // returned for every marker.
        presenter.fillInfoWindow(deviceId);
        return infoView;
    }

    @Override
    public void setInfoWindowText(String content) {
        TextView textView=infoView.findViewById(R.id.tv_addr);
        textView.setText(content);
    }

    @Override
    public void drawRoute(Polygon2 optionss) {
        // Clears the loading status, places the start and end markers (plus every stop in model 2)
        // and then draws the line.
        linearLayout_status.setVisibility(View.GONE);
        presenter.markStartPoint();
        presenter.markEndPoint();
        if (AppPreferences.getInstance().getHistoryModel()==2){
            presenter.markAllStops();
        }
        mapController.addPolyline(optionss);
    }
    @Override
    public void refresh() {
        // Inflated before startPlayback() so info windows and setInfoWindowText have a view to fill.
        infoView= getLayoutInflater().inflate(R.layout.infowindow_item,null);
        mapController.setMyLocationEnabled(true);
        mapController.setInfoWindowAdapter(this);
        mapController.initInfoWindowAdapter();
        mapController.setOnMarkerClickListener(this);
        mapController.setOnMapClickListener(this);
        // The map keeps its north-up heading during playback.
        mapController.disableRotateGestures();
        // Runs only once the map is ready, because isReady() and the marker calls depend on it.
        presenter.startPlayback();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            switch (checkedId) {
                case R.id.rdToday:
                    startDate=DateUtils.nowDate();
                    endDate=DateUtils.nowDate();
                    presenter.startPlayback();
                    break;
                case R.id.rdYesterday:
                    startDate=DateUtils.addDaysToString(DateUtils.nowDate(),-1);
                    endDate=DateUtils.addDaysToString(DateUtils.nowDate(),-1);
                    presenter.startPlayback();
                    break;
            }
    }

    @Override
    public void setStatusText(String status) {
        textView_status.setText(status);
        // The panel appears with the first status and stays until showBottomPanel(false) or drawRoute
        // hides it.
        if (linearLayout_status.getVisibility()==View.GONE){
            linearLayout_status.setVisibility(View.VISIBLE);
        }
    }

    MapController mapController;

    @Override
    public void showInfoWindow() {
        // The device's info window opens only in history model 1.
        if (AppPreferences.getInstance().getHistoryModel()==1){
            mapController.showInfoWindow(String.valueOf(deviceId));
        }
    }

    @Override
    public boolean isInside(LaLn geo) {
        return mapController.isInsideMap(geo);
    }

    @Override
    public void setMaxTime(int value) {
        sbTime.setMax(value);
    }

    @Override
    public int getTimeProgress() {
        return sbTime.getProgress();
    }

    @Override
    public void moveToPosition(LaLn geoPoint, boolean isFirst) {
        mapController.moveCamera(geoPoint,isFirst);
    }

    @Override
    public void setTimeProgress(int progress) {
        sbTime.setProgress(progress);

    }

    @Override
    public boolean isPlaying() {
        return cbPlay.isChecked();
    }

    @Override
    public boolean onMarkerClick(String deviceId) {
        return false;
    }

    @Override
    public boolean isReady() {
        return mapController.isReady();
    }

    @Override
    public void addMarker(MarkerInfo markerInfo) {
        mapController.addMarker(markerInfo);
    }

    @Override
    public void onMapClick(LaLn latLng) {
    }

    @Override
    public int getMaxTime() {
        return sbTime.getMax();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void moveToPoints(ArrayList<LaLn> route){
        mapController.includePoints(route,true);
    }

    @Override
    public void setPlaying(boolean playing) {
        cbPlay.setChecked(playing);
    }

    @Override
    public String getStartTime() {
        // getStartTime appends " 00:00:00" and getEndTime appends " 23:59:59", so a start and end
        // on the same day cover that whole day.
        return startDate+" 00:00:00";
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Grabbing the time bar pauses playback by unchecking the play box. On release, the
        // presenter's restorePlaybackState() takes over.
        setPlaying(false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        presenter.restorePlaybackState();
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public String getEndTime() {
        return endDate+" 23:59:59";
    }

    @Override
    public boolean isInfoWindowShown() {
        return mapController.isInfoWindowShown();
    }

    @Override
    public int getSpeedProgress() {
        return sbSpeed.getProgress();
    }

    @Override
    public void clearMap() {
       mapController.clearMap();
    }
}
