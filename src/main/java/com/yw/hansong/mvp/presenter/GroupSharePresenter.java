/*
 * Produces a share code for the view's crowd. createShareCode asks the model asynchronously, and
 * the callback shows the returned Bitmap, with codes 1 and 2 toggling loading. showShareBitmap
 * reads a value from the model synchronously and passes it to the view for sharing.
 */
package com.yw.hansong.mvp.presenter;

import android.graphics.Bitmap;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.NameModel;
import com.yw.hansong.mvp.model.imple.GroupShareModelImple;
import com.yw.hansong.mvp.view.QrCodeView2;

public class GroupSharePresenter {
	NameModel groupShareModel;
	QrCodeView2 view;

	public GroupSharePresenter(QrCodeView2 view) {
		groupShareModel = new GroupShareModelImple();
		this.view = view;
	}

	public void createShareCode() {
		int groupId = view.getCrowdId();
		groupShareModel.loadNameOf(groupId, callback);
	}

	public void showShareBitmap() {
		int groupId = view.getCrowdId();
		view.shareImage(groupShareModel.getNameOf(groupId));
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
				// obj[0] must be a Bitmap or the cast throws ClassCastException.
				view.showQrCode((Bitmap) obj[0]);
				break;
			case 1:
				view.showLoading(true);
				break;
			case 2:
				view.showLoading(false);
				break;
			default:
				break;
			}
		}
	};
}
