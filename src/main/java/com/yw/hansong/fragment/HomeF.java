/*
 * Shows the home map for the selected tracked device and passes user actions to a HomePresenter,
 * which calls back through the MapFullView methods to draw markers, lines, text and the info
 * window. onActivityCreated places a MapFragment, takes its MapController and creates the
 * presenter. refresh(), the Refreshable callback registered with that MapFragment, wires the map
 * listeners, inflates the shared info-window view and starts a 15-second CountdownHelper whose
 * onFinish2 reloads data and starts it again. Lifecycle and visibility methods cancel and restart
 * that timer. Whether tvDistance is visible is what later handlers check to decide if distance
 * mode is on.
 */
package com.yw.hansong.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.Chat;
import com.yw.hansong.activity.Command;
import com.yw.hansong.activity.DeviceAlarms;
import com.yw.hansong.activity.DeviceInfo;
import com.yw.hansong.activity.More;
import com.yw.hansong.activity.Panorama;
import com.yw.hansong.activity.PayPlatform;
import com.yw.hansong.activity.Playback;
import com.yw.hansong.activity.Track;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.maps.InfoWindowAdapter;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapClickListener;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MapFragment;
import com.yw.hansong.maps.MarkerClickListener;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.maps.Refreshable;
import com.yw.hansong.maps.ViewClickListener;
import com.yw.hansong.mvp.presenter.HomePresenter;
import com.yw.hansong.mvp.view.MapFullView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.CountdownHelper;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the presenter's view, the map's info-window adapter, the marker and map
 * click listener and the countdown listener, so refresh() passes this same object to each
 * registration.
 */
public class HomeF extends Fragment implements Refreshable, InfoWindowAdapter, MapFullView,
        CountdownHelper.CountdownListener, MarkerClickListener, MapClickListener {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.rl_left)
    View rlLeft;
    @BindView(R.id.btn_location)
    ImageButton btnLocation;
    @BindView(R.id.btn_call)
    ImageButton btnCall;
    @BindView(R.id.tv_unread_msg)
    public TextView tvUnreadMsg;
    @BindView(R.id.tv_unread_chat)
    public TextView tvUnreadChat;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;

    private String tag = "GpsApp-HomeF";

    /**
     * Host activity cast in onActivityCreated; it stays null until then, and the click handlers
     * and updateDeviceInfo dereference it without checks.
     */
    BActivity activity;

    private OnFragmentInteractionListener listener;

    /**
     * Sent as the "Count" extra to Chat and DeviceAlarms; they are public and never assigned in
     * this class, so 0 is sent unless other code sets them.
     */
    public int chatCount;
    public int alarmCount;

    /**
     * Info-window content inflated in refresh() and returned by getInfoWindow; null before refresh
     * runs, and replaced by a fresh inflation on each refresh call.
     */
    private View rootView;

    /**
     * Taken from the MapFragment's mapController in onActivityCreated; every map drawing call in
     * this class goes through it.
     */
    public MapController mapView;
    /**
     * Created in refresh(), so it is null before then; every lifecycle method checks it before
     * use.
     */
    CountdownHelper refreshTimer;
    public HomePresenter presenter;
    ConfirmDialogFragment payDialog;
    /**
     * Set by enableCommand and setSecondaryMode; they only take effect the next time
     * updateDeviceInfo rebuilds the info window.
     */
    boolean showCommandButton;
    boolean secondaryMode;

    /**
     * Copied from the "param1" and "param2" arguments in onCreate; null when no arguments were
     * set.
     */
    private String firstArg, secondArg;

    /**
     * Puts both strings in the argument Bundle, which Android keeps when it recreates the fragment
     * through the empty constructor.
     */
    public static HomeF newInstance(String param1, String param2) {
        HomeF fragment = new HomeF();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeF() {
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        int mShortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        btnLocation.setVisibility(show ? View.GONE : View.VISIBLE);
        btnLocation.animate().setDuration(mShortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                btnLocation.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(mShortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public View getInfoWindow(String marker) {
        presenter.showDeviceInfo();
        return rootView;
    }

    @Override
    public boolean onMarkerClick(String deviceId) {
        // The marker id is the device id as a decimal string, as showInfoWindow builds it with
        // String.valueOf; Integer.valueOf throws NumberFormatException on anything else. The
        // distance and line are redrawn only while tvDistance is visible.
        presenter.selectDevice(Integer.valueOf(deviceId));
        presenter.refreshAll();
        if (tvDistance.getVisibility() == View.VISIBLE) {
            presenter.showDistance();
            presenter.showLine(true);
        }
        return false;
    }

    @Override
    public void setDistance(String distance) {
        // TextUtils.isEmpty is true for both null and "", and either hides the label. The text is
        // still set, so null gives a hidden label ending in ":null"; "350m" shows the distance
        // string, a colon, then 350m.
        tvDistance.setVisibility(TextUtils.isEmpty(distance) ? View.GONE : View.VISIBLE);
        tvDistance.setText(getString(R.string.distance) + ":" + distance);
    }

    @Override
    public void onCall(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void refreshDistanceLine() {
        // tvDistance is null until the view is bound, hence the check. The redraw is skipped
        // unless distance mode is on.
        if (tvDistance != null && tvDistance.getVisibility() == View.VISIBLE) {
            presenter.showDistance();
            presenter.showLine(true);
        }
    }

    @Override
    public void setDeviceAvatar(String url, int errorIcon) {
        // Loads with the application context, so the load is not tied to this fragment's
        // lifecycle. errorIcon is shown if the load fails.
        Glide.with(App.getInstance().getContext()).load(url).error(errorIcon).into(ivAvatar);
    }

    @Override
    public void refresh() {
        // Each call inflates a new rootView and creates a new CountdownHelper, and registers this
        // fragment as info-window adapter and as marker and map click listener before the
        // presenter loads data.
        mapView.setMyLocationEnabled(true);
        rootView = activity.getLayoutInflater().inflate(R.layout.view_maps_info, null);
        mapView.setInfoWindowAdapter(this);
        mapView.initInfoWindowAdapter();
        mapView.setOnMarkerClickListener(this);
        mapView.setOnMapClickListener(this);
        presenter.loadData();
        int refreshInterval = 15;
        // 15 × 1000L gives 15000 ms for the countdown, with 1000L as the second argument;
        // onFinish2 reloads data and starts it again, which makes the reload repeat.
        refreshTimer = new CountdownHelper(refreshInterval * 1000L, 1000L);
        refreshTimer.setListener(this);
        refreshTimer.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(ActionEvent event) {
        switch (event.code) {
            case 9:
                mapView.refreshPhoneLocation();
                if (tvDistance.getVisibility() == View.VISIBLE) {
                    presenter.showDistance();
                    presenter.showLine(true);
                }
                break;
        }
    }

    /**
     * Needs rootView from refresh(), or the findViewById calls throw NullPointerException. Each
     * call refills the info window and re-registers its click listeners, and deviceId is captured
     * by the listeners so they open screens for the device shown at that time.
     */
    public void updateDeviceInfo(final int deviceId, String name, String button, int level,
                                 String levelText, int levelIcon) {
        TextView tvName = rootView.findViewById(R.id.tv_device_name);
        TextView tvOil = rootView.findViewById(R.id.tv_oil);
        ImageView ivOil = rootView.findViewById(R.id.iv_oil);
        TextView tvSpeed = rootView.findViewById(R.id.tv_speed);
        tvName.setText(name);
        tvSpeed.setText(button);
        tvOil.setText(levelText);
        ivOil.setImageResource(levelIcon);
        // A level from 0 to 100 inclusive shows both the text and the icon. Outside that range the
        // icon is hidden, and the text stays only when levelText is non-empty. Example: 150 with
        // "Charging" shows only the text, -1 with "" hides both, and 40 shows both.
        if ((level < 0 || level > 100) && levelText != null && levelText.length() > 0) {
            tvOil.setVisibility(View.VISIBLE);
            ivOil.setVisibility(View.INVISIBLE);
        } else if (level < 0 || level > 100) {
            tvOil.setVisibility(View.INVISIBLE);
            ivOil.setVisibility(View.INVISIBLE);
        } else {
            tvOil.setVisibility(View.VISIBLE);
            ivOil.setVisibility(View.VISIBLE);
        }
        // setSecondaryMode sets this flag. It shows item_mode in place of implement and
        // moreLayout.
        if (secondaryMode) {
            rootView.findViewById(R.id.item_mode).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.implement).setVisibility(View.GONE);
            rootView.findViewById(R.id.moreLayout).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.item_mode).setVisibility(View.GONE);
            rootView.findViewById(R.id.implement).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.moreLayout).setVisibility(View.VISIBLE);
        }
        rootView.findViewById(R.id.command).setVisibility(showCommandButton ? View.VISIBLE : View.GONE);
        // Each setClickListeners call takes the view, the action and a pair of color resources,
        // transparent then background. info opens Track, playback opens Playback, command opens
        // Command and more opens More, each with the "DeviceID" extra.
        mapView.setClickListeners(rootView.findViewById(R.id.info), new ViewClickListener() {
            @Override
            public void onClick(View view) {
                Intent stu = new Intent(activity, Track.class);
                stu.putExtra("DeviceID", deviceId);
                activity.startActivity(stu);
            }
        }, new int[]{android.R.color.transparent, R.color.background});
        mapView.setClickListeners(rootView.findViewById(R.id.playback), new ViewClickListener() {
            @Override
            public void onClick(View view) {
                Intent stu = new Intent(activity, Playback.class);
                stu.putExtra("DeviceID", deviceId);
                activity.startActivity(stu);
            }
        }, new int[]{android.R.color.transparent, R.color.background});
        mapView.setClickListeners(rootView.findViewById(R.id.command), new ViewClickListener() {
            @Override
            public void onClick(View view) {
                Intent stu = new Intent(activity, Command.class);
                stu.putExtra("DeviceID", deviceId);
                activity.startActivity(stu);
            }
        }, new int[]{android.R.color.transparent, R.color.background});
        mapView.setClickListeners(rootView.findViewById(R.id.more), new ViewClickListener() {
            @Override
            public void onClick(View view) {
                Intent stu = new Intent(activity, More.class);
                stu.putExtra("DeviceID", deviceId);
                activity.startActivity(stu);
            }
        }, new int[]{android.R.color.transparent, R.color.background});
        // item_refresh calls showPreviousDevice and item_zoom calls showNextDevice; both then
        // redraw the distance line if distance mode is on.
        mapView.setClickListeners(rootView.findViewById(R.id.item_refresh), new ViewClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showPreviousDevice();
                if (tvDistance.getVisibility() == View.VISIBLE) {
                    presenter.showDistance();
                    presenter.showLine(true);
                }
            }
        }, new int[]{android.R.color.transparent, R.color.background});
        mapView.setClickListeners(rootView.findViewById(R.id.item_zoom), new ViewClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showNextDevice();
                if (tvDistance.getVisibility() == View.VISIBLE) {
                    presenter.showDistance();
                    presenter.showLine(true);
                }
            }
        }, new int[]{android.R.color.transparent, R.color.background});
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        activity = (BActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        MapFragment mapFragment = new MapFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
        presenter = new HomePresenter(this);
        mapFragment.setRefreshListener(this);
        mapView = mapFragment.mapController;
        presenter.refreshAll();
        // The device comes from the id stored in preferences; getDevice may return null, and then
        // no dialog is shown.
        final int deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        DeviceBean deviceBean = App.getInstance().getDevice(deviceId);
        // Prompt for payment when the device's service requires it
        if (deviceBean != null && (deviceBean.Status == 4 || deviceBean.Status == 5)
                && App.getInstance().getDevice(deviceId).Power == 1) {
            DeviceModelBean model = App.getInstance().getDeviceModel(deviceBean.Model);
            if (deviceBean.MPay) {
                // An earlier dialog is dismissed first, so a rerun on the same instance does not
                // stack a second prompt.
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                payDialog = new ConfirmDialogFragment(activity, getString(R.string.note),
                        deviceBean.Status == 4 ? model.MPayExpired : model.MPayText);
                payDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(activity, PayPlatform.class);
                        intent.putExtra("DeviceID", deviceId);
                        startActivity(intent);
                    }
                });
                payDialog.setConfirmText(getString(deviceBean.Status == 4 ? R.string.service_expired : R.string.to_pay));
                // No cancel button; the only action is confirm, which opens PayPlatform with the
                // "DeviceID" extra.
                payDialog.setShowCancel(false);
                payDialog.show(activity.getSupportFragmentManager(), "Pay");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString returns null for a missing key.
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife.bind runs HomeF_ViewBinding, which fills the @BindView fields and routes the
        // clicks to onViewClicked.
        View rs = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rs);
        return rs;
    }

    @Override
    public void onDestroy() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (presenter != null) {
            presenter.release();
        }
        mapView.onDestroy();
        App.getInstance().getAssistedPosition().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused while the fragment is not in the foreground; onResume restarts it.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshTimer != null) {
            // Calls the timer's onFinish at once instead of waiting out a fresh countdown. The
            // null check covers resuming before refresh() has made the timer.
            refreshTimer.onFinish();
        }
    }

    @OnClick({R.id.iv_avatar, R.id.tv_owner, R.id.tv_time, R.id.btn_refresh,
            R.id.btn_satellite, R.id.btn_panorama, R.id.btn_location, R.id.btn_call, R.id.btn_share,
            R.id.btn_destination, R.id.tv_addr, R.id.btn_distance, R.id.btn_zoom_in, R.id.btn_zoom_out})
    public void onViewClicked(View view) {
        // Handles the 14 views HomeF_ViewBinding routes here. tv_owner opens Chat and tv_time
        // opens DeviceAlarms, each with its unread count as "Count".
        switch (view.getId()) {
            case R.id.iv_avatar:
                startActivity(new Intent(activity, DeviceInfo.class));
                break;
            case R.id.btn_refresh:
                if (refreshTimer != null) {
                    // Cancel and then onFinish restart the cycle at once rather than after the
                    // rest of the countdown.
                    refreshTimer.cancel();
                    refreshTimer.onFinish();
                }
                break;
            case R.id.btn_destination:
                presenter.showOrigin();
                break;
            case R.id.tv_time:
                Intent message = new Intent(activity, DeviceAlarms.class);
                message.putExtra("Count", alarmCount);
                startActivity(message);
                break;
            case R.id.tv_owner:
                Intent chat = new Intent(activity, Chat.class);
                chat.putExtra("Count", chatCount);
                startActivity(chat);
                break;
            case R.id.btn_call:
                presenter.callDevice();
                break;
            case R.id.btn_location:
                presenter.openDefaultCommand(activity);
                break;
            case R.id.btn_distance:
                // Distance mode toggles on tvDistance visibility: when visible, the mode is turned
                // off, the line hidden, and the method returns early; otherwise the mode is turned
                // on, the line drawn and the distance requested.
                if (tvDistance.getVisibility() == View.VISIBLE) {
                    presenter.setDistanceMode(false);
                    presenter.showLine(false);
                    return;
                }
                presenter.setDistanceMode(true);
                presenter.showLine(true);
                presenter.showDistance();
                break;
            case R.id.tv_addr:
                presenter.showDestination();
                presenter.showInfoWindow();
                break;
            case R.id.btn_share:
                presenter.startNavigation(activity);
                break;
            case R.id.btn_panorama:
                Intent panorama = new Intent(activity, Panorama.class);
                // Uses the device id from preferences, which can differ from the device whose info
                // window is open.
                panorama.putExtra("DeviceID", AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey));
                startActivity(panorama);
                break;
            case R.id.btn_satellite:
                // btn_satellite must be a CheckBox in the layout or the cast throws
                // ClassCastException; checked selects map type 2, unchecked type 1.
                if (((CheckBox) view).isChecked()) {
                    mapView.setMapType(2);
                    break;
                } else {
                    mapView.setMapType(1);
                    break;
                }
            case R.id.btn_zoom_in:
                mapView.zoomIn();
                break;
            case R.id.btn_zoom_out:
                mapView.zoomOut();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (refreshTimer != null) {
                refreshTimer.onFinish();
            }
            if (mapView != null) {
                mapView.onResume();
            }
        } else {
            if (refreshTimer != null) {
                refreshTimer.cancel();
            }
            if (mapView != null) {
                mapView.onPause();
            }
        }
    }

    /**
     * Declares no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {

    }

    @Override
    public void showDistance(boolean visible) {
        // This visibility is the flag for distance mode that onMarkerClick, mainEvent,
        // refreshDistanceLine and the distance button read.
        tvDistance.setVisibility(visible ? View.VISIBLE : View.GONE);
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
    public void removeLine(String title) {
        mapView.removePolyline(title);
    }

    @Override
    public void addMarker(MarkerInfo marker) {
        mapView.addMarker(marker);
    }

    @Override
    public void onMapClick(LaLn location) {

    }

    @Override
    public void moveCamera(LaLn position) {
        mapView.moveCamera(position, true);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(message);
    }

    @Override
    public void addPolyline(Polygon2 lines) {
        mapView.addPolyline(lines);
    }

    @Override
    public void setLoading(boolean showWaiting) {
        showProgress(showWaiting);
    }

    @Override
    public boolean isInfoWindowShown(int deviceId) {
        // deviceId is ignored.
        return mapView.isInfoWindowShown();
    }

    @Override
    public void moveToPoints(ArrayList<LaLn> points) {
        mapView.includePoints(points, false);
    }

    @Override
    public void setCenter(LaLn position) {
        mapView.moveCamera(position, true);
    }

    @Override
    public void showInfoWindow(int deviceId) {
        mapView.showInfoWindow(String.valueOf(deviceId));
    }

    @Override
    public void setSecondaryMode(boolean secondary) {
        secondaryMode = secondary;
    }

    @Override
    public void showTitle(String title) {
        tvDeviceName.setText(title);
    }

    @Override
    public void enableCommand(boolean enabled) {
        // Stored only; the command button changes when updateDeviceInfo next runs.
        showCommandButton = enabled;
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        rlLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showDetail(int deviceId, String title, String speed, int battery, String power, int imageResId) {
        updateDeviceInfo(deviceId, title, speed, battery, power, imageResId);
    }

    @Override
    public void clearMap() {
        mapView.clearMap();
    }

    @Override
    public void onFinish2() {
        presenter.loadData();
        refreshTimer.start();
    }

    @Override
    public void onTick2(String time, long l) {
        tvRefresh.setText(time);
    }
}
