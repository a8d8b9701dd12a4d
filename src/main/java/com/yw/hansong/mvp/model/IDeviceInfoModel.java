/*
 * Model contract for viewing and editing a device's details, avatar and name, with devices
 * addressed by list position.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.mvp.MVPCallback;

public interface IDeviceInfoModel {

    void getDevice(int mPosition, MVPCallback mMVPCallback);

    String getModel(int mPosition);

    DeviceBean getDeviceBean(int position);

    int getAvatarError(int avatar);

    void updateDevice(int mPosition, int mAvatar, String mName, MVPCallback mMVPCallback);

}
