/*
 * Drives the home map screen for the selected device: it reads device and phone positions,
 * capability flags and display text from a DeviceStateModel and pushes them to a MapFullView.
 * loadData records whether the device's info window is open, then asks the model for a monitor
 * update. The model replies through the shared callback, whose message ids move the camera, add
 * markers, clear the map or toggle loading. Device switching calls the model first and only then
 * refreshAll and the centering and detail methods, so they read the new device. Command dialogs
 * send through a CommandModelImple that reports into the same callback, where a reply with a true
 * flag starts a result check for the returned record.
 */
package com.yw.hansong.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yw.hansong.R;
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

public class HomePresenter {
    MapFullView view;
    DeviceStateModel homeModel = new HomeModelImple();
    CommandAlertDialog typeOneDialog;
    CommandInputDialog typeTwoDialog;
    /**
     * Stays true until a monitor result or error can place the camera, on the device position or
     * failing that the phone's fix. While neither is known it stays true, so a later message 0
     * tries again.
     */
    public boolean firstLoad = true;
    /**
     * Set from isInfoWindowShown() in loadData before each request. Message 0 uses it after the first load
     * to decide whether to refresh the status.
     */
    public boolean needRefresh = true;

    public HomePresenter(MapFullView view) {
        this.view = view;
    }

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int msgId, Object... args) {
            switch (msgId) {
                case 0:
                    // On the first load the device position wins: with device coordinates the
                    // camera centers on the device and opens its window; with only a phone fix it
                    // moves to the phone. After that, only a window that was open when loadData
                    // ran is refreshed.
                    if (firstLoad) {
                        if (homeModel.getDeviceLaLn() != null) {
                            firstLoad = false;
                            showDestination();
                            showInfoWindow();
                        } else if (homeModel.isPhoneLocated()) {
                            showOrigin();
                            firstLoad = false;
                        }
                    } else if (needRefresh) {
                        showInfoWindow();
                    }
                    // The distance line is redrawn on every message 0, whichever branch ran above.
                    view.refreshDistanceLine();
                    break;
                case 3:
                    view.addMarker((MarkerInfo) args[0]);
                    break;
                case 2:
                    // Re-shows the window only when it is already open, so a window the user
                    // closed stays closed.
                    if (isInfoWindowShown())
                        showInfoWindow();
                    break;
                case 1:
                    view.clearMap();
                    break;
                case 1048578:
                    // args[0] must be a CommandRecordBean and args[1] a Boolean. On true the
                    // record id is checked through checkCommandResult, which reports back here,
                    // and loading is left as it is; on false loading ends.
                    if ((boolean) args[1])
                        checkCommandResult(((CommandRecordBean) args[0]).CommandRecordId);
                    else
                        view.setLoading(false);
                    break;
                // Ids 4 and 1048583 turn loading on; 5, 1048581, 1048582 and 1048584 turn it off.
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
            // After showing the error, a first load with no camera position yet falls back to the
            // phone's fix, so a failed monitor request can still center the map.
            if (homeModel.isPhoneLocated()) {
                if (firstLoad) {
                    firstLoad = false;
                    showOrigin();
                }
            }
        }
    };


    public void startNavigation(BActivity activity) {
        // Does nothing unless a map controller exists and both the phone and the device positions
        // are known. The controller's center, target, target label and activity are all set before
        // start() is called.
        if (App.getInstance().mapController != null && homeModel.isPhoneLocated() && homeModel.getDeviceLaLn() != null) {
            App.getInstance().mapController.center = homeModel.getPhoneLaLn();
            App.getInstance().mapController.target = homeModel.getDeviceLaLn();
            App.getInstance().mapController.target.content = homeModel.getTitleText();
            App.getInstance().mapController.activity = activity;
            App.getInstance().mapController.start();
        }
    }

    public void showLine(boolean visible) {
        // Hiding removes by the fixed key "PDLine" rather than by the polyline object that was
        // added.
        if (visible)
            view.addPolyline(homeModel.getDistanceLine());
        else view.removeLine("PDLine");
    }

    public void checkCommandResult(int recordId) {
        // Uses the device id saved in AppPreferences, not the model's selected device; the result
        // comes back through the shared callback.
        int deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        new CommandModelImple().checkCommandResult(deviceId, recordId, callback);
    }

    public void openDefaultCommand(BActivity activity) {
        int deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        DeviceBean device = App.getInstance().getDevice(deviceId);
        // Only the first command type with CommandTypeId -1 in the device's model is opened. If
        // the model is unknown or has no such type, nothing is shown.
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

    private void showCommandDialog(BActivity activity, CommandTypeBean commandType) {

        // Any Type other than 0, 1 or 2 shows nothing. For types 1 and 2 the send result arrives
        // in the shared callback.
        switch (commandType.Type) {
            case 0:// opens the command's web page
                Intent intent = new Intent(activity, Web.class);
                intent.putExtra("Title", ResourceUtils.getStringByNameOrKey(commandType.Name));
                intent.putExtra("Url", commandType.Command);
                activity.startActivity(intent);
                break;
            case 1:// confirm only
                // A dialog still held from an earlier call is dismissed before a new one replaces
                // it, so the presenter holds at most one confirm dialog.
                if (typeOneDialog != null)
                    typeOneDialog.dismiss();
                typeOneDialog = new CommandAlertDialog(activity, AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey), commandType);
                typeOneDialog.setOnConfirmClickListener(new CommandAlertDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        // The device id is read again at click time, so it follows any change to
                        // the stored id made between show and click.
                        new CommandModelImple().sendCommand(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey), commandType.Command, "", commandType.Request, callback);
                    }
                });
                typeOneDialog.show(activity.getSupportFragmentManager(),
                        ResourceUtils.getStringByNameOrKey(commandType.Name));
                break;

            case 2:// with user input
                // Same replace-and-dismiss rule as type 1, for the input dialog.
                if (typeTwoDialog != null)
                    typeTwoDialog.dismiss();
                typeTwoDialog = new CommandInputDialog(activity, AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey), commandType, null);
                typeTwoDialog.setOnConfirmClickListener(new CommandInputDialog.InputListener() {
                    @Override
                    public void onInput(String input) {
                        new CommandModelImple().sendCommand(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey), commandType.Command, input, commandType.Request, callback);
                    }
                });
                typeTwoDialog.show(activity.getSupportFragmentManager(),
                        ResourceUtils.getStringByNameOrKey(commandType.Name));
                break;
        }
    }

    public void showInfoWindow() {
        view.showInfoWindow(homeModel.getDeviceId());
    }

    public void setDistanceMode(boolean needReLink) {
        view.showDistance(needReLink);
        // Collects whichever of the phone and device positions are known (zero, one or two) and
        // asks the view to fit them all on screen.
        ArrayList<LaLn> carLatLngs = new ArrayList<>();
        if (homeModel.isPhoneLocated())
            carLatLngs.add(homeModel.getPhoneLaLn());
        if (homeModel.getDeviceLaLn() != null)
            carLatLngs.add(homeModel.getDeviceLaLn());
        view.moveToPoints(carLatLngs);
    }

    public void showDeviceName() {
        view.showTitle(homeModel.getTitleText());
    }

    public void selectDevice(int page) {
        // The page value is passed as is to the model's setDeviceId.
        homeModel.setDeviceId(page);
    }

    public void showDistance() {
        // The distance is sent only once the phone has a fix; otherwise the view is not updated.
        if (homeModel.isPhoneLocated())
            view.setDistance(homeModel.getDistance());
    }

    /**
     * This differs from showNextDevice only in the first model call. The display refresh after it is
     * the same.
     */
    public void showPreviousDevice() {
        homeModel.toPreviousDevice();
        refreshAll();
        showDestination();
        showDeviceInfo();
        showInfoWindow();
    }

    public void showNextDevice() {
        // The model must move first so that every following show call reads the new device.
        homeModel.toNextDevice();
        refreshAll();
        showDestination();
        showDeviceInfo();
        showInfoWindow();
    }

    public void refreshAll() {
        // Only updates controls and text from the model's current device; the camera and info
        // window are left to the device-switch methods, which call them afterwards.
        showAvatar();
        showDeviceName();
        showCallButton();
        showLocateButton();
        showHeader();
        showCommandButton();
        showSecondaryMode();
    }

    public void showAvatar() {
        view.setDeviceAvatar(homeModel.getAvatarUrl(), homeModel.getDefaultAvatarRes());
    }

    public void release() {
        homeModel.releaseGeocoder();
    }

    public void showCallButton() {
        view.enableCall(homeModel.isCallSupported());
    }

    public void showHeader() {
        view.setHeaderVisible(homeModel.isVoiceSupported());
    }

    public void showCommandButton() {
        view.enableCommand(homeModel.isAdmin());
    }

    public void showLocateButton() {
        view.enableLocation(homeModel.isLocateSupported());
    }

    public void showSecondaryMode() {
        view.setSecondaryMode(homeModel.isPopButtonHidden());
    }

    public void showDestination() {
        if (homeModel.getDeviceLaLn() != null)
            view.setCenter(homeModel.getDeviceLaLn());

    }

    public void showOrigin() {
        if (homeModel.isPhoneLocated())
            view.moveCamera(homeModel.getPhoneLaLn());

    }

    public void showDeviceInfo() {
        view.showDetail(homeModel.getDeviceId(), homeModel.getTitleText(), homeModel.getInfoWindowContent(), homeModel.getBatteryLevel(), homeModel.getBatteryStr(), homeModel.getBatteryRes());
    }

    public boolean isInfoWindowShown() {
        return view.isInfoWindowShown(homeModel.getDeviceId());
    }

    public void loadData() {
        needRefresh = isInfoWindowShown();
        homeModel.requestMonitor(callback);

    }

    public void callDevice() {
        String address = homeModel.getDeviceSIM();
        // A null or empty SIM number shows the cannot_get_address message instead of starting a
        // call.
        if (TextUtils.isEmpty(address)) {
            view.showMessage(App.getInstance().getContext().getString(R.string.cannot_get_address));
        } else
            view.onCall(address);
    }
}
