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

/**
 * Drives a MapView3 from a MapModel. Nearly every model lookup is keyed by view.getZoomLevel(), so
 * results depend on the zoom level at the moment of the call.
 */
public class TrackPresenter {
	MapModel trackModel;
	MapView3 view;
	public boolean firstLoad = true;
	public boolean needsRefresh = true;


	public TrackPresenter(MapView3 mapView) {
		trackModel = new TrackModelImple();
		view = mapView;
	}

	/**
	 * Hands the model's center and the point at the current zoom to the app-wide map controller,
	 * then starts it. Does nothing unless the controller exists, the model is located and that
	 * point is non-null.
	 */
	public void saveTrackToApp(BActivity activity) {
		int level = view.getZoomLevel();
		if (App.getInstance().mapController != null && trackModel.isLocated() && trackModel.getPointAt(level) != null) {
			App.getInstance().mapController.center = trackModel.getCenter();
			App.getInstance().mapController.target = trackModel.getPointAt(level);
			// The title is set on the same object just stored as target, so the controller sees
			// it before start().
			App.getInstance().mapController.target.content = trackModel.getMapTitle(level);
			App.getInstance().mapController.activity = activity;
			App.getInstance().mapController.start();
		}
	}

	public void toggleTrackLine(boolean draw) {
		if (draw) {
			view.addPolyline(trackModel.getTile(view.getZoomLevel()));
		} else {
			view.showSnippet("PDLine");
		}
	}

	CommandAlertDialog commandDialog;
	public void queryCommandRecord(int message) {
		CommandModel commandModel = new CommandModelImple();
		commandModel.deleteCommand(view.getZoomLevel(), message, callback);
	}

	/**
	 * Shared by the track model and every CommandModelImple built here, so codes from both arrive
	 * in this one switch. Unlisted codes are ignored.
	 */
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
				if (isViewActive()) {
					refreshInfoWindow();
				}
				break;
			case 4:
				// obj[0] must be a MarkerInfo, or the cast throws ClassCastException.
				MarkerInfo message2 = (MarkerInfo) obj[0];
				view.addOverlay(message2);
				break;
			case 1048578:
				CommandRecordBean commandRecord = (CommandRecordBean) obj[0];
				// obj[1] must be a non-null Boolean; unboxing null throws NullPointerException.
				boolean trackMode = (Boolean) obj[1];
				// When true, another query is issued with the record's id and loading stays on.
				// When false, loading ends.
				if (trackMode) {
					queryCommandRecord(commandRecord.CommandRecordId);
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

	/**
	 * Runs on code 0. On first load it centers on the point at the current zoom if there is one,
	 * otherwise on the model center if located. If neither exists, firstLoad stays true and the
	 * next finish tries again. The map is cleared on every path, after the above.
	 */
	private void loadTrackFinish() {
		if (firstLoad) {
			if (trackModel.getPointAt(view.getZoomLevel()) != null) {
				firstLoad = false;
				showLastPoint();
				refreshInfoWindow();
			} else if (trackModel.isLocated()) {
				showStartPoint();
				firstLoad = false;	
			}
		} else if (needsRefresh){
			refreshInfoWindow();
		}
		view.clearMap();
	}

	public void loadTrackData() {
		// Captured before locate() starts, so loadTrackFinish refreshes only if the view was
		// showing when this load began.
		needsRefresh = isViewActive();
		int level = view.getZoomLevel();
		trackModel.locate(level, callback);
	}

	public void refreshViewInfo() {
		showLocateButton();
		showSpeed();
	}

	public void shareTrackText() {
		int level = view.getZoomLevel();
		String locationText = trackModel.getMapAddress(level);
		// Both null and empty addresses show the message instead of a tip.
		if (TextUtils.isEmpty(locationText)) {
			view.showMessage(App.getInstance().getContext().getString(2131755441));
		} else {
			view.showTip(locationText);
		}
	}

	public void showLastPoint() {
		int level = view.getZoomLevel();
		if (trackModel.getPointAt(level) != null) {
			view.setCenter(trackModel.getPointAt(level));
		}
	}

	public void showStartPoint() {
		if (trackModel.isLocated()) {
			view.moveCamera(trackModel.getCenter());
		}
	}

	public void openDefaultCommand(BActivity activity) {
		int deviceId = view.getZoomLevel();
		// Track's device id must resolve to a device; a null device throws NullPointerException
		// on device.Model.
		DeviceBean device = App.getInstance().getDevice(deviceId);
		DeviceModelBean model = App.getInstance().getDeviceModel(device.Model);
		if (model != null) {
			CommandTypeBean command = null;
			// Uses the first command type whose id is -1. If none has that id, nothing is shown.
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

	public void showMileage() {
		if (trackModel.isLocated()) {
			view.setDistance(trackModel.getSnippet(view.getZoomLevel()));
		}
	}

	public void showTrackBounds(boolean visible) {
		view.setMyLocationEnabled(visible);
		ArrayList<LaLn> path = new ArrayList<LaLn>();
		if (trackModel.isLocated()) {
			path.add(trackModel.getCenter());
		}
		// The center is added only when located, but the point at the current zoom is always
		// added, even when null.
		path.add(trackModel.getPointAt(view.getZoomLevel()));
		view.drawPath(path);
	}

	public void showSpeed() {
		int level = view.getZoomLevel();
		view.setScaleEnabled(trackModel.isVisibleAt(level));
	}

	public void showLocateButton() {
		int level = view.getZoomLevel();
		view.setCompassEnabled(trackModel.isSelected(level));
	}

	CommandInputDialog commandInputDialog;
	/**
	 * Type 0 opens Web with Command as the URL, type 1 asks for confirmation and type 2 asks for
	 * input. Any other type does nothing.
	 */
	private void showCommandType(final BActivity activity, final CommandTypeBean commandType) {
		switch (commandType.Type) {
		case 0:
			Intent intent = new Intent(activity, Web.class);
			intent.putExtra("Title", ResourceUtils.getStringByNameOrKey(commandType.Name));
			intent.putExtra("Url", commandType.Command);
			activity.startActivity(intent);
			break;
		case 1:
			// Only one dialog of each kind is kept; the previous one is dismissed before it is
			// replaced.
			if (commandDialog != null) {
				commandDialog.dismiss();
			}
			commandDialog = new CommandAlertDialog(activity, view.getZoomLevel(), commandType);
			commandDialog.setOnConfirmClickListener(new CommandAlertDialog.ConfirmListener() {
				
				@Override
				public void onClick() {
					CommandModel commandModel = new CommandModelImple();
					// The device id is read again at click time rather than reused from the
					// dialog. Confirmation sends an empty string as the input.
					commandModel.updateCommand(view.getZoomLevel(), commandType.Command, "", commandType.Request, callback);
				}
			});
			commandDialog.show(activity.getSupportFragmentManager(), ResourceUtils.getStringByNameOrKey(commandType.Name));
			break;
		case 2:
			if (commandInputDialog != null) {
				commandInputDialog.dismiss();
			}
			commandInputDialog = new CommandInputDialog(activity, view.getZoomLevel(), commandType, null);
			commandInputDialog.setOnConfirmClickListener(new CommandInputDialog.InputListener() {
				
				@Override
				public void onInput(String input) {
					CommandModel commandModel = new CommandModelImple();
					commandModel.updateCommand(view.getZoomLevel(), commandType.Command, input, commandType.Request, callback);
				}
			});
			commandInputDialog.show(activity.getSupportFragmentManager(), ResourceUtils.getStringByNameOrKey(commandType.Name));
			break;
		default:
			break;
		}
	}

	public boolean isViewActive() {
		return view.isShowing();
	}

	public void release() {
		trackModel.resetMap();
	}

	public void refreshInfoWindow() {
		view.showInfoWindow();
	}
}
