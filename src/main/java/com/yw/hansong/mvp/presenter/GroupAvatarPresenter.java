/*
 * Loads the members of the view's crowd through the model and shows the returned list. Only result
 * code 0, carrying an ArrayList in obj[0], updates the view, while errors become a message.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.SwitchModel;
import com.yw.hansong.mvp.model.imple.CrowdDeviceModelImple;
import com.yw.hansong.mvp.view.DeviceListView2;

import java.util.ArrayList;

public class GroupAvatarPresenter {
	SwitchModel groupAvatarModel;
	DeviceListView2 view;

	public GroupAvatarPresenter(DeviceListView2 view) {
		groupAvatarModel = new CrowdDeviceModelImple();
		this.view = view;
	}

	public void loadGroupMembers() {
		// The crowd id is read from the view at call time, not cached.
		int crowdId = view.getCrowdId();
		groupAvatarModel.toggleSwitch(crowdId, callback);
	}

	ResultCallback callback = new ResultCallback() {

		@Override
		public void showError(String message) {
			view.showMessage(message);
		}

		@Override
		public void onResult(int what, Object... obj) {
			switch (what) {
			case 0:
				view.showDeviceList((ArrayList) obj[0]);
				break;
			default:
				break;
			}
		}
	};
}
