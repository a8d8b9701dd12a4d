/*
 * Shows crowd member locations on a map. A monitor request returns either one location bean (code
 * 0) or a list of points (code 1); the list is framed on the map and cached for
 * showCachedLocations. The previous and next methods step the center through model-held locations,
 * and showOwnLocation falls back to the phone position.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.bean.forgroup.CrowdLocationBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.LocationTrackModel;
import com.yw.hansong.mvp.model.imple.GroupMonitorModelImple;
import com.yw.hansong.mvp.view.CrowdLocationView;

import java.util.ArrayList;

public class GroupMonitorPresenter {
	/**
	 * Stays null until a non-empty point list arrives; until then showCachedLocations does
	 * nothing.
	 */
	ArrayList<LaLn> cachedLocations;
	LocationTrackModel groupMonitorModel;
	CrowdLocationView view;
	public GroupMonitorPresenter(CrowdLocationView view) {
		groupMonitorModel = new GroupMonitorModelImple();
		this.view = view;
	}

	public void loadMonitorLocations() {
		int mode = view.getCrowdId();
		groupMonitorModel.requestMonitor(mode, callback );
	}

	public void showCachedLocations(boolean selected) {
		if (cachedLocations != null) {
			view.moveToPoints(cachedLocations, selected);
		}
	}

	/**
	 * Uses getEndPosition, while showNextMember uses getStartPosition.
	 */
	public void showPreviousMember() {
		LaLn center = groupMonitorModel.getPreviousLocation();
		if (center != null) {
			view.setCenter(center);
		}
	}

	public void showNextMember() {
		LaLn center = groupMonitorModel.getNextLocation();
		if (center != null) {
			view.setCenter(center);
		}
	}

	public void showOwnLocation() {
		if (groupMonitorModel.isPhoneLocated()) {
			LaLn position = groupMonitorModel.getPhoneLaLn();
			view.moveCamera(position);
		}
	}


	ResultCallback callback = new ResultCallback() {
		
		@Override
		public void onResult(int arg0, Object... obj) {
			switch (arg0) {
			case 0:
				view.showLocation((CrowdLocationBean)obj[0]);
				break;
			case 1:
				ArrayList<LaLn> legs = (ArrayList<LaLn>) obj[0];
				if (legs != null && legs.size() > 0) {
					// The phone's own position is appended when known so the framing includes it,
					// and the same list, phone point included, becomes the cache.
					if (groupMonitorModel.isPhoneLocated()) {
						legs.add(groupMonitorModel.getPhoneLaLn());
					}
					view.moveToPoints(legs, true);
					cachedLocations = legs;
				} else {
					// An empty or null list, like code 2, recenters on the phone if it is located.
					showOwnLocation();
				}
				break;

			case 2:
				showOwnLocation();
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
