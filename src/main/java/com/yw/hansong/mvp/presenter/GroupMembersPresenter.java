/*
 * Manages a crowd member list keyed by the view's crowd id. loadMembers and showMemberList read
 * the model synchronously. removeMember goes through the model asynchronously and, on result code
 * 0, reloads the list and marks the screen's result as OK.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.CrowdInfoModel;
import com.yw.hansong.mvp.model.imple.GroupMembersModelImple;
import com.yw.hansong.mvp.view.CrowdView;

public class GroupMembersPresenter {
	CrowdInfoModel groupMembersModel;
	CrowdView view;
	public GroupMembersPresenter(CrowdView view) {
		groupMembersModel = new GroupMembersModelImple();
		this.view = view;
	}

	public void removeMember(int requestBody) {
		int offset = view.getCrowdId();
		groupMembersModel.updateCrowd(offset, requestBody, callback);
	}

	public void loadMembers() {
		int offset = view.getCrowdId();
		view.showCrowd(groupMembersModel.getCrowd(offset));
	}

	public void showMemberList() {
		int offset = view.getCrowdId();
		view.setCanManage(groupMembersModel.exists(offset));
	}

	ResultCallback callback = new ResultCallback() {
		
		@Override
		public void onResult(int arg0, Object... obj) {
			switch (arg0) {
			case 0:
				// The list is re-read from the model before setResultOk, so the shown members are
				// refreshed whenever code 0 arrives.
				loadMembers();
				view.setResultOk();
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
