/*
 * Connects a stop-report map view to its model: it reads the device ID and stop record from the
 * view, asks the model for the marker, device name, info text and phone position, and hands the
 * results back to the view. The model answers marker and address requests through the shared
 * callback. onDestroy releases the model's geocoding.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.MarkerOption;
import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.IStopReportMapModel;
import com.yw.hansong.mvp.model.imple.StopReportMapModelImple;
import com.yw.hansong.mvp.view.IStopReportMapView;

public class StopReportMapPresenter {

	IStopReportMapView mIStopReportMapView;

	public StopReportMapPresenter(final IStopReportMapView mIStopReportMapView) {
		this.mIStopReportMapView = mIStopReportMapView;
	}

	IStopReportMapModel mIStopReportMapModel = new StopReportMapModelImple();

	/**
	 * 先查询装置的坐标：若装置有坐标，执行回调：添加marker,移动坐标，展示infoWindow
	 */
	public void addMarker() {
		int DeviceID = mIStopReportMapView.getDeviceID();
		StopReportBean mStopReportBean = mIStopReportMapView.getStopReportBean();
		mIStopReportMapModel.getMarker(DeviceID, mStopReportBean, mMVPCallback);
	};

	/**
	 * 获取装置名称和InfoWindow内容
	 */
	public void renderInfoWindow() {
		int DeviceID = mIStopReportMapView.getDeviceID();
		StopReportBean mStopReportBean = mIStopReportMapView.getStopReportBean();
		mIStopReportMapView.renderInfoWindow(mIStopReportMapModel.getDeviceName(DeviceID),
				mIStopReportMapModel.getInfoWindowContent(mStopReportBean));
	}

	/**
	 * 显示InfoWindow
	 */
	public void showInfoWindow(){
		mIStopReportMapView.showInfoWindow();
	}

	/**
	 * infoWindow是否已经显示
	 * @return
	 */
	public boolean isInfoWindowShow() {
		return mIStopReportMapView.isInfoWindowShow();
	}

	/**
	 * 移动到用户位置
	 */
	public void moveToPhone() {
		// The camera moves only when the model reports a location; otherwise this call does
		// nothing.
		if (mIStopReportMapModel.isLocation()) {
			mIStopReportMapView.moveToPhone(mIStopReportMapModel.getPhoneLaLn());
		}
	}

	/**
	 * 移动到停车点
	 */
	public void moveToDevice() {
		StopReportBean mStopReportBean = mIStopReportMapView.getStopReportBean();
		// A null stop record skips both the camera move and the info window.
		if (mStopReportBean != null) {
			mIStopReportMapView.moveToDevice(mStopReportBean.getLaLn());
			showInfoWindow();
		}
	}

	public void onDestroy() {
		mIStopReportMapModel.onDestroyGeoCode();
	}

	/**
	 * These are the action codes the model sends to the callback.
	 */
	public static final int ADD_MARKER = 0;
	public static final int ADD_ADDRESS = 1;

	MVPCallback mMVPCallback = new MVPCallback() {

		@Override
		public void action(int actionCode, Object... param) {
			// Codes other than the two constants are ignored.
			switch (actionCode) {
			case ADD_MARKER:
				// param[0] must be a MarkerOption, or the cast throws ClassCastException.
				mIStopReportMapView.addMarker((MarkerOption) param[0]);
				// This centers on the stop and opens its info window.
				moveToDevice();
				break;
			case ADD_ADDRESS:
				showInfoWindow();
				break;
			}
		}

		@Override
		public void showMsg(String msg) {
			mIStopReportMapView.showToast(msg);
		}
	};

}
