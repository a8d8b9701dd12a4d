/*
 * Model contract for loading devices for the group at the given position.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IGroupSelectDeviceModel {

    void getDevices(int mPosition, MVPCallback mMVPCallback);

}
