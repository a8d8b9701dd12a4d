/*
 * Submits two text fields from the view to the model with one callback. Code 0 finishes the screen
 * with a result, codes 1 and 2 enable and disable the view, and errors are shown as a message.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ShareModel;
import com.yw.hansong.mvp.model.imple.GroupCreateModelImple;
import com.yw.hansong.mvp.view.NamedView;

public class GroupCreatePresenter {
	ShareModel groupCreateModel;
	NamedView view;
	public GroupCreatePresenter(NamedView view) {
		groupCreateModel = new GroupCreateModelImple();
		this.view = view;
	}

	public void createGroup() {
		String groupName = view.getAvatar();
		String groupText = view.getName();
		groupCreateModel.shareTo(groupName, groupText, callback);
	}

	ResultCallback callback = new ResultCallback() {

		@Override
		public void onResult(int what, Object... obj) {
			switch (what) {
			case 0:
				view.finishWithResult();
				break;
			case 1:
				view.setEnabled(true);
				break;
			case 2:
				view.setEnabled(false);
				break;
			// Unknown codes are ignored without an error.
			default:
				break;
			}
		}

		@Override
		public void showError(String message) {
			view.showMessage(message);
		}
	};
}
