/*
 * Model contract for loading device groups, fetching or refreshing a group's devices under a
 * filter string, and selecting a device by list position.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IDevicesGroupModel {

    void getDeviceGroup(int myID, String language, boolean globle_all, MVPCallback mMVPCallback);

    void getDevices(int groups, String deviceFilter, MVPCallback mMVPCallback);

    void refreshDevices(int groups, String deviceFilter, MVPCallback mMVPCallback);

    int setDeviceID(int position);
}
