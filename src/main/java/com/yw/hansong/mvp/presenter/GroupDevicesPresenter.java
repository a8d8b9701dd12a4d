package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.CrowdModel;
import com.yw.hansong.mvp.model.imple.GroupDevicesModelImple;
import com.yw.hansong.mvp.view.CrowdDeviceView;

public class GroupDevicesPresenter {
	CrowdModel groupDevicesModel;
	CrowdDeviceView view;

	public GroupDevicesPresenter(CrowdDeviceView view) {
		groupDevicesModel = new GroupDevicesModelImple();
		this.view = view;
	}

	/**
	 * The crowd id comes from view.getCrowdId(), not from a parameter.
	 */
	public void deleteGroupDevice(int deviceId) {
		int crowdId = view.getCrowdId();
		groupDevicesModel.deleteCrowdDevice(crowdId, deviceId, callback);
	}

	public void loadGroupDevices() {
		int crowdId = view.getCrowdId();
		view.showDeviceList(groupDevicesModel.getCrowdDevices(crowdId));
	}

	ResultCallback callback = new ResultCallback() {

		@Override
		public void showError(String message) {
			view.showMessage(message);
		}

		@Override
		public void onResult(int what, Object... obj) {
			// Only code 0 is handled. It rebuilds the list from getCrowdDevices so the deleted
			// device is gone.
			switch (what) {
			case 0:
				loadGroupDevices();
				break;
			default:
				break;
			}
		}
	};
}
