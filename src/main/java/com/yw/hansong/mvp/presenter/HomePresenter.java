package com.yw.hansong.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.Web;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.formodel.CommandRecordBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.DeviceStateModel;
import com.yw.hansong.mvp.model.imple.CommandModelImple;
import com.yw.hansong.mvp.model.imple.HomeModelImple;
import com.yw.hansong.mvp.view.MapFullView;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.views.CommandAlertDialog;
import com.yw.hansong.views.CommandInputDialog;

import java.util.ArrayList;

/**
 * Presenter for the home map screen. It reads state from homeModel and pushes it to MapFullView.
 * Results from the home model and from command calls all arrive through the one callback below.
 */
public class HomePresenter {
    MapFullView view;
    DeviceStateModel homeModel = new HomeModelImple();
    CommandAlertDialog typeOneDialog;
    CommandInputDialog typeTwoDialog;
    /**
     * This stays true until the first camera positioning has been done. If neither home nor a
     * bound location is available yet, it stays true and a later message 0 tries again.
     */
    public boolean firstLoad = true;
    /**
     * Set from isOnline() in loadData before each request. Message 0 uses it after the first load
     * to decide whether to refresh the status.
     */
    public boolean needRefresh = true;

    public HomePresenter(MapFullView view) {
        this.view = view;
    }

    /**
     * A single callback serves homeModel.requestSwitch and the CommandModelImple calls, so their
     * message ids share one switch.
     */
    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int msgId, Object... args) {
            switch (msgId) {
                case 0:
                    // The first load centres on home when it is known, otherwise on the device
                    // location once bound.
                    if (firstLoad) {
                        if (homeModel.getHome() != null) {
                            firstLoad = false;
                            showDestination();
                            showStatusInfo();
                        } else if (homeModel.isBound()) {
                            showOrigin();
                            firstLoad = false;
                        }
                    } else if (needRefresh) {
                        showStatusInfo();
                    }
                    // Overlays are cleared after every message 0, so markers added earlier through
                    // message 3 are removed here.
                    view.clearOverlays();
                    break;
                case 3:
                    view.addOverlay((MarkerInfo) args[0]);
                    break;
                case 2:
                    if (isOnline())
                        showStatusInfo();
                    break;
                case 1:
                    view.clearMap();
                    break;
                // Here args[0] is a CommandRecordBean and args[1] a boolean. True resends that
                // record and false ends the loading state.
                case 1048578:
                    if ((boolean) args[1])
                        resendCommand(((CommandRecordBean) args[0]).CommandRecordId);
                    else
                        view.setLoading(false);
                    break;
                case 4:
                    view.setLoading(true);
                    break;
                case 5:
                case 1048581:
                case 1048582:
                    view.setLoading(false);
                    break;
                case 1048583:
                    view.setLoading(true);
                    break;
                case 1048584:
                    view.setLoading(false);
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showMessage(error);
            if (homeModel.isBound()) {
                if (firstLoad) {
                    firstLoad = false;
                    showOrigin();
                }
            }
        }
    };


    /**
     * Does nothing unless the app-wide map controller exists, the device is bound and a home is
     * set. The title text is written onto the object returned by getHome.
     */
    public void pushToApp(BActivity activity) {
        if (App.getInstance().mapController != null && homeModel.isBound() && homeModel.getHome() != null) {
            App.getInstance().mapController.center = homeModel.getLocation();
            App.getInstance().mapController.target = homeModel.getHome();
            App.getInstance().mapController.target.content = homeModel.getTitleText();
            App.getInstance().mapController.activity = activity;
            App.getInstance().mapController.start();
        }
    }

    public void showLine(boolean visible) {
        if (visible)
            view.addPolyline(homeModel.getTrack());
        else view.showSnippet("PDLine");
    }

    /**
     * A resend is issued as deleteCommand for that record under the stored device id. The result
     * arrives through callback.
     */
    public void resendCommand(int recordId) {
        int deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        new CommandModelImple().deleteCommand(deviceId, recordId, callback);
    }

    /**
     * Opens the dialog for the command type whose id is -1 in the current device's model. Nothing
     * happens if the model or that type is absent.
     */
    public void openDefaultCommand(BActivity activity) {
        int deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        DeviceBean device = App.getInstance().getDevice(deviceId);
        DeviceModelBean deviceModelBean = App.getInstance().getDeviceModel(device.Model);
        if (deviceModelBean != null) {
            CommandTypeBean commandType = null;
            for (CommandTypeBean types : deviceModelBean.CommandType) {
                if (types.CommandTypeId == -1) {
                    commandType = types;
                    break;
                }
            }
            if (commandType != null)
                showCommandDialog(activity, commandType);
        }

    }

    /**
     * Type 0 opens Web with Command as the Url extra, type 1 a confirm dialog and type 2 an input
     * dialog. Any other type is ignored.
     */
    private void showCommandDialog(BActivity activity, CommandTypeBean commandType) {

        switch (commandType.Type) {
            case 0:// opens the command's web page
                Intent intent = new Intent(activity, Web.class);
                intent.putExtra("Title", ResourceUtils.getStringByNameOrKey(commandType.Name));
                intent.putExtra("Url", commandType.Command);
                activity.startActivity(intent);
                break;
            case 1:// confirm only
                // A previous dialog of the same kind is dismissed before the new one is created,
                // so only one stays open.
                if (typeOneDialog != null)
                    typeOneDialog.dismiss();
                typeOneDialog = new CommandAlertDialog(activity, AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey), commandType);
                typeOneDialog.setOnConfirmClickListener(new CommandAlertDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        // Confirm-only commands send an empty string as the input value.
                        new CommandModelImple().updateCommand(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey), commandType.Command, "", commandType.Request, callback);
                    }
                });
                typeOneDialog.show(activity.getSupportFragmentManager(),
                        ResourceUtils.getStringByNameOrKey(commandType.Name));
                break;

            case 2:// with user input
                if (typeTwoDialog != null)
                    typeTwoDialog.dismiss();
                typeTwoDialog = new CommandInputDialog(activity, AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey), commandType, null);
                typeTwoDialog.setOnConfirmClickListener(new CommandInputDialog.InputListener() {
                    @Override
                    public void onInput(String input) {
                        new CommandModelImple().updateCommand(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey), commandType.Command, input, commandType.Request, callback);
                    }
                });
                typeTwoDialog.show(activity.getSupportFragmentManager(),
                        ResourceUtils.getStringByNameOrKey(commandType.Name));
                break;
        }
    }

    public void showStatusInfo() {
        view.setMode(homeModel.getPriority());
    }

    /**
     * The path holds the device location, then home, each only when available, so it may carry 0,
     * 1 or 2 points.
     */
    public void updateRoute(boolean needReLink) {
        view.setMyLocationEnabled(needReLink);
        ArrayList<LaLn> carLatLngs = new ArrayList<>();
        if (homeModel.isBound())
            carLatLngs.add(homeModel.getLocation());
        if (homeModel.getHome() != null)
            carLatLngs.add(homeModel.getHome());
        view.drawPath(carLatLngs);
    }

    public void showPosition() {
        view.showTitle(homeModel.getTitleText());
    }

    public void setPageIndex(int page) {
        homeModel.setMode(page);
    }

    public void showStatus() {
        if (homeModel.isBound())
            view.setDistance(homeModel.getFirmware());
    }

    /**
     * This differs from resetData only in the first model call. The display refresh after it is
     * the same.
     */
    public void reloadAll() {
        homeModel.upgrade();
        refreshAll();
        showDestination();
        showDeviceInfo();
        showStatusInfo();
    }

    public void resetData() {
        homeModel.resetAll();
        refreshAll();
        showDestination();
        showDeviceInfo();
        showStatusInfo();
    }

    public void refreshAll() {
        showTrackInfo();
        showPosition();
        showSpeed();
        showLocation();
        showSignal();
        showMileage();
        showStatusBar();
    }

    public void showTrackInfo() {
        view.showMarker(homeModel.getModel(), homeModel.getRssi());
    }

    public void stopTracking() {
        homeModel.disconnect();
    }

    public void showSpeed() {
        view.setScaleEnabled(homeModel.isOnlineState());
    }

    public void showSignal() {
        view.setRotateEnabled(homeModel.isAlarmOn());
    }

    public void showMileage() {
        view.setIndoorEnabled(homeModel.isEnabledFlag());
    }

    public void showLocation() {
        view.setCompassEnabled(homeModel.isCharging());
    }

    public void showStatusBar() {
        view.setTrafficEnabled(homeModel.isAutoMode());
    }

    public void showDestination() {
        if (homeModel.getHome() != null)
            view.setCenter(homeModel.getHome());

    }

    public void showOrigin() {
        if (homeModel.isBound())
            view.moveCamera(homeModel.getLocation());

    }

    public void showDeviceInfo() {
        view.showDetail(homeModel.getPriority(), homeModel.getTitleText(), homeModel.getInfoWindowContent(), homeModel.getBatteryLevel(), homeModel.getBindCode(), homeModel.getSignal());
    }

    /**
     * The view decides whether the mode for the model's current priority is enabled.
     */
    public boolean isOnline() {
        return view.isModeEnabled(homeModel.getPriority());
    }

    public void loadData() {
        // Captured before the request, so message 0 acts on the state as it was when the request
        // was made.
        needRefresh = isOnline();
        homeModel.requestSwitch(callback);

    }

    public void searchAddress() {
        String address = homeModel.getModeText();
        // TextUtils.isEmpty also covers null, so a missing address shows the string-resource
        // message instead of a tip.
        if (TextUtils.isEmpty(address)) {
            view.showMessage(App.getInstance().getContext().getString(2131755441));
        } else
            view.showTip(address);
    }
}
