/*
 * Builds a group settings screen. loadGroupInfo fills the view synchronously from model getters
 * (avatar, name, up to three member avatars plus a more button) and sets the delete button text by
 * membership. updateMember and updateGroupName go through the model asynchronously and report back
 * through one callback.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.bean.forgroup.CrowdUserBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.CrowdMemberModel;
import com.yw.hansong.mvp.model.imple.GroupInfoModelImple;
import com.yw.hansong.mvp.view.SettingsView2;
import com.yw.hansong.utils.App;

import java.util.ArrayList;

public class GroupInfoPresenter {
	SettingsView2 view;
	CrowdMemberModel groupInfoModel;

	public GroupInfoPresenter(SettingsView2 view) {
		groupInfoModel = new GroupInfoModelImple();
		this.view = view;
	}

	public void updateMember(int offset, int limit, String level) {
		groupInfoModel.inviteMember(offset, limit, level, callback);
	}

	public void updateGroupName(String name) {
		int position = view.getCrowdId();
		groupInfoModel.setRole(position, name, callback);
	}

	public void loadGroupInfo(int groupId) {
		showGroupInfo(groupId);
		showGroupDetail(groupId);
		showAvatars(groupId);
		// Each earlier getter is queried with groupId, but isMember uses the view's crowd id
		// instead.
		boolean allowed = isMember();
		showResultTip(allowed);
	}

	public boolean isMember() {
		return groupInfoModel.isMember(view.getCrowdId());
	}

	public void showGroupInfo(int groupId) {
		view.showAvatar(groupInfoModel.getRole(groupId));
	}

	public void showResultTip(boolean allowed) {
		// True selects the delete-group string, false the quit-group string.
		view.setDeleteButtonText(App.getInstance().getString(allowed ? R.string.del_group : R.string.quit_group));
	}

	public void showAvatars(int groupId) {
		ArrayList<CrowdUserBean> users = groupInfoModel.getMembers(groupId);
		// With more than three users, the first three avatars are added followed by a more button.
		// Five users give three avatars and the button, three give three avatars and no button,
		// and an empty list adds nothing.
		if (users.size() > 3) {
			for (int i = 0; i < 3; i++) {
				view.addMemberAvatar("http://files.example:7710/Upload/" + users.get(i).Avatar);
			}
			view.addMoreMembersButton();
		} else {
			for (int i = 0; i < users.size(); i++) {
				view.addMemberAvatar("http://files.example:7710/Upload/" + users.get(i).Avatar);
			}
		}
	}

	public void showGroupDetail(int groupId) {
		view.showName(groupInfoModel.getNickname(groupId));
	}

	ResultCallback callback = new ResultCallback() {

		@Override
		public void showError(String message) {
			view.showMessage(message);
		}

		@Override
		public void onResult(int what, Object... obj) {
			// Code 0 carries an Integer in obj[0]; codes other than 0, 1, 2 and 5 are ignored.
			switch (what) {
			case 0:
				view.onResultCode((Integer) obj[0]);
				break;
			case 1:
				view.setEnabled(true);
				break;
			case 2:
				view.setEnabled(false);
				break;
			case 5:
				view.onDeleted();
				break;
			default:
				break;
			}
		}

	};
}
