/*
 * Loads a crowd list through the model with one callback. Code 0 shows the ArrayList in obj[0],
 * code 1 ends the refresh state, other codes are ignored, and errors are shown as messages.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.LogoutModel;
import com.yw.hansong.mvp.model.imple.GroupModelImple;
import com.yw.hansong.mvp.view.CrowdListView;

import java.util.ArrayList;

public class GroupPresenter {
	LogoutModel groupModel;
	CrowdListView view;

	public GroupPresenter(CrowdListView view) {
		groupModel = new GroupModelImple();
		this.view = view;
	}

	public void loadGroups() {
		// No id is passed; the request depends only on the callback.
		groupModel.logoutUser(callback);
	}

	ResultCallback callback = new ResultCallback() {
		
		@Override
		public void onResult(int arg0, Object... obj) {
			switch (arg0) {
			case 0:
				view.showCrowds((ArrayList) obj[0]);				
				break;
			case 1:
				view.finishRefresh();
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
}
