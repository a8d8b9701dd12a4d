/*
 * Connects a fence reminder screen to its model. Each request reads the current device id from the
 * view and hands the model one shared callback. That callback turns numeric result codes into view
 * updates: replacing or appending the list, removing an entry, toggling the loading and empty
 * states, and ending refresh or load-more.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ReminderModel;
import com.yw.hansong.mvp.model.imple.FenceModelImple;
import com.yw.hansong.mvp.view.FenceView2;
import com.yw.hansong.utils.ResourceUtils;

import java.util.ArrayList;

public class FencePresenter {
	ReminderModel fenceModel;
	FenceView2 view;
	public FencePresenter(FenceView2 view) {
		fenceModel = new FenceModelImple();
		this.view = view;
	}

	public void updateTitle() {
		// A device id of -1 means there is no current device, so the title falls back to a generic
		// string and the empty text to the default hint.
		if (view.getCurrentDeviceId() != -1) {
			view.setTitle(fenceModel.getReminderText(view.getCurrentDeviceId()));
			view.setEmptyText(ResourceUtils.getStringById(R.string.fence_name_reminder));
		} else {
			view.setTitle(ResourceUtils.getStringById(R.string.fence));
			view.setEmptyText(ResourceUtils.getStringById(R.string.fence_name_default));
		}
	}

	public void createFence(int radius, int type) {
		fenceModel.setReminder(radius, view.getCurrentDeviceId(), type, callback);
	}

	public void fetchFences() {
		fenceModel.checkReminder(view.getCurrentDeviceId(), callback);
	}

	ResultCallback callback = new ResultCallback() {

		@Override
		public void onResult(int what, Object... arg2) {
			// Codes 0 and 1 carry an ArrayList in arg2[0] and code 2 carries an Integer; unknown
			// codes are ignored.
			switch (what) {
			case 0:
				view.showFences((ArrayList) arg2[0]);
				break;
			case 1:
				view.appendFences((ArrayList) arg2[0]);
				break;
			case 2:
				view.removeFence((Integer) arg2[0]);
				break;
			case 3:
				view.showLoading(true);
				break;
			case 4:
				view.showLoading(false);
				break;
			case 5:
				view.finishRefresh();
				break;
			case 6:
				view.finishLoadMore();
				break;
			case 7:
				view.setEmptyVisible(true);
				break;
			case 8:
				view.setEmptyVisible(false);
				break;
			default:
				break;
			}
		}

		@Override
		public void showError(String message) {
			view.showMessage(message);
		}
	};

	public void deleteFence() {
		fenceModel.cancelReminder(view.getCurrentDeviceId(), callback);
	}
}
