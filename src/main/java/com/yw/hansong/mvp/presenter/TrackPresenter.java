/*
 * Controls the device-tracking map screen. loadTrackData requests tracking for the view's current
 * device, and the shared callback moves the camera and info window on load, adds markers, toggles
 * loading and follows a sent command with a result check. Other methods read the model
 * synchronously to center the map, draw or remove the phone-to-device line, show distance, enable
 * buttons, start navigation and open the device model's default command. The firstLoad and
 * needsRefresh flags carry state from a request to its result.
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
import com.yw.hansong.mvp.model.CommandModel;
import com.yw.hansong.mvp.model.MapModel;
import com.yw.hansong.mvp.model.imple.CommandModelImple;
import com.yw.hansong.mvp.model.imple.TrackModelImple;
import com.yw.hansong.mvp.view.MapView3;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.views.CommandAlertDialog;
import com.yw.hansong.views.CommandInputDialog;

import java.util.ArrayList;

public class TrackPresenter {
	MapModel trackModel;
	MapView3 view;
	/**
	 * Stays true until a load finds a device or phone position, so the first centering is retried
	 * on later loads.
	 */
	public boolean firstLoad = true;
	/**
	 * Captured in loadTrackData from whether the info window was open, then read in
	 * loadTrackFinish to reopen the window only in that case.
	 */
	public boolean needsRefresh = true;


	public TrackPresenter(MapView3 mapView) {
		trackModel = new TrackModelImple();
		view = mapView;
	}

	public void startNavigation(BActivity activity) {
		int level = view.getCurrentDeviceId();
		// Navigation starts only when the controller exists, the phone is located and the device
		// has a position; otherwise the call does nothing.
		if (App.getInstance().mapController != null && trackModel.isPhoneLocated() && trackModel.getDeviceLaLn(level) != null) {
			App.getInstance().mapController.center = trackModel.getPhoneLaLn();
			App.getInstance().mapController.target = trackModel.getDeviceLaLn(level);
			// The title is set on the same object just stored as target, so the controller sees
			// it before start().
			App.getInstance().mapController.target.content = trackModel.getDeviceName(level);
			App.getInstance().mapController.activity = activity;
			App.getInstance().mapController.start();
		}
	}

	public void showLine(boolean draw) {
		if (draw) {
			view.addPolyline(trackModel.getDistanceLine(view.getCurrentDeviceId()));
		} else {
			view.removeLine("PDLine");
		}
	}

	CommandAlertDialog commandDialog;
	public void checkCommandResult(int message) {
		CommandModel commandModel = new CommandModelImple();
		commandModel.checkCommandResult(view.getCurrentDeviceId(), message, callback);
	}

	ResultCallback callback = new ResultCallback() {

		@Override
		public void onResult(int what, Object... obj) {
			switch (what) {
			case 0:
				loadTrackFinish();
				break;
			case 1:
				view.setLoading(true);
				break;
			case 2:
				view.setLoading(false);
				break;
			case 3:
				// Code 3 refreshes the info window only when it is already open, so it never opens
				// one on its own.
				if (isInfoWindowShown()) {
					refreshInfoWindow();
				}
				break;
			case 4:
				MarkerInfo message2 = (MarkerInfo) obj[0];
				view.addMarker(message2);
				break;
			case 1048578:
				CommandRecordBean commandRecord = (CommandRecordBean) obj[0];
				boolean trackMode = (Boolean) obj[1];
				// obj[1] decides the follow-up: true polls for the command result using the
				// record's id, false just clears loading.
				if (trackMode) {
					checkCommandResult(commandRecord.CommandRecordId);
				} else {
					view.setLoading(false);
				}
				break;
			case 1048581:
				view.setLoading(false);
				break;
			case 1048582:
				view.setLoading(false);
				break;
			case 1048583:
				view.setLoading(true);
				break;
			case 1048584:
				view.setLoading(false);
				break;
			default:
				break;
			}
		}

		@Override
		public void showError(String msg) {
			view.showMessage(msg);
		}
	};

	private void loadTrackFinish() {
		if (firstLoad) {
			// Device position wins over phone position; for example, a device with no fix but a
			// located phone centers on the phone. If neither is known, firstLoad stays true.
			if (trackModel.getDeviceLaLn(view.getCurrentDeviceId()) != null) {
				firstLoad = false;
				moveToDevice();
				refreshInfoWindow();
			} else if (trackModel.isPhoneLocated()) {
				moveToPhone();
				firstLoad = false;	
			}
		} else if (needsRefresh){
			refreshInfoWindow();
		}
		view.refreshDistanceLine();
	}

	public void loadTrackData() {
		// Read before the request is sent and used when its result reaches loadTrackFinish.
		needsRefresh = isInfoWindowShown();
		int level = view.getCurrentDeviceId();
		trackModel.requestTracking(level, callback);
	}

	public void refreshButtons() {
		showLocateButton();
		showCallButton();
	}

	public void callDevice() {
		int level = view.getCurrentDeviceId();
		String locationText = trackModel.getDeviceSIM(level);
		// An empty or null SIM string shows an error message instead of placing a call.
		if (TextUtils.isEmpty(locationText)) {
			view.showMessage(App.getInstance().getContext().getString(R.string.cannot_get_address));
		} else {
			view.onCall(locationText);
		}
	}

	public void moveToDevice() {
		int level = view.getCurrentDeviceId();
		if (trackModel.getDeviceLaLn(level) != null) {
			view.setCenter(trackModel.getDeviceLaLn(level));
		}
	}

	public void moveToPhone() {
		if (trackModel.isPhoneLocated()) {
			view.moveCamera(trackModel.getPhoneLaLn());
		}
	}

	public void openDefaultCommand(BActivity activity) {
		int deviceId = view.getCurrentDeviceId();
		// Track's device id must resolve to a device; a null device throws NullPointerException
		// on device.Model.
		DeviceBean device = App.getInstance().getDevice(deviceId);
		// A null model skips everything, and a model with no command whose type id is -1 opens
		// nothing; the first matching entry wins.
		DeviceModelBean model = App.getInstance().getDeviceModel(device.Model);
		if (model != null) {
			CommandTypeBean command = null;
			for (CommandTypeBean c : model.CommandType) {
				if (c.CommandTypeId == -1) {
					command = c;
					break;
				}
			}
			if (command != null) {
				showCommandType(activity, command);
			}
		}
	}

	public void showDistance() {
		if (trackModel.isPhoneLocated()) {
			view.setDistance(trackModel.getDistance(view.getCurrentDeviceId()));
		}
	}

	public void setDistanceMode(boolean visible) {
		view.showDistance(visible);
		ArrayList<LaLn> path = new ArrayList<LaLn>();
		// The path holds the phone position first when known, then the device position, and the
		// map is fitted to it.
		if (trackModel.isPhoneLocated()) {
			path.add(trackModel.getPhoneLaLn());
		}
		path.add(trackModel.getDeviceLaLn(view.getCurrentDeviceId()));
		view.moveToPoints(path);
	}

	public void showCallButton() {
		int level = view.getCurrentDeviceId();
		view.enableCall(trackModel.isCallSupported(level));
	}

	public void showLocateButton() {
		int level = view.getCurrentDeviceId();
		view.enableLocation(trackModel.isLocateSupported(level));
	}

	CommandInputDialog commandInputDialog;
	private void showCommandType(final BActivity activity, final CommandTypeBean commandType) {
		// Type 0 opens a web page with the command as its URL, 1 asks for confirmation and sends
		// with empty input, and 2 asks for text and sends it; other types do nothing.
		switch (commandType.Type) {
		case 0:
			Intent intent = new Intent(activity, Web.class);
			intent.putExtra("Title", ResourceUtils.getStringByNameOrKey(commandType.Name));
			intent.putExtra("Url", commandType.Command);
			activity.startActivity(intent);
			break;
		case 1:
			// Any earlier dialog of this kind is dismissed first so only one stays on screen.
			if (commandDialog != null) {
				commandDialog.dismiss();
			}
			commandDialog = new CommandAlertDialog(activity, view.getCurrentDeviceId(), commandType);
			commandDialog.setOnConfirmClickListener(new CommandAlertDialog.ConfirmListener() {
				
				@Override
				public void onClick() {
					CommandModel commandModel = new CommandModelImple();
					// The device id is re-read on confirm, so it is the device current at that
					// moment, not when the dialog opened.
					commandModel.sendCommand(view.getCurrentDeviceId(), commandType.Command, "", commandType.Request, callback);
				}
			});
			commandDialog.show(activity.getSupportFragmentManager(), ResourceUtils.getStringByNameOrKey(commandType.Name));
			break;
		case 2:
			if (commandInputDialog != null) {
				commandInputDialog.dismiss();
			}
			commandInputDialog = new CommandInputDialog(activity, view.getCurrentDeviceId(), commandType, null);
			commandInputDialog.setOnConfirmClickListener(new CommandInputDialog.InputListener() {
				
				@Override
				public void onInput(String input) {
					CommandModel commandModel = new CommandModelImple();
					// The typed text is sent as the command's input, and results come back through
					// the shared callback.
					commandModel.sendCommand(view.getCurrentDeviceId(), commandType.Command, input, commandType.Request, callback);
				}
			});
			commandInputDialog.show(activity.getSupportFragmentManager(), ResourceUtils.getStringByNameOrKey(commandType.Name));
			break;
		default:
			break;
		}
	}

	public boolean isInfoWindowShown() {
		return view.isInfoWindowShown();
	}

	public void release() {
		trackModel.releaseGeocoder();
	}

	public void refreshInfoWindow() {
		view.showInfoWindow();
	}
}
