/*
 * Model contract for adding a device from a name and IMSI, reporting through the callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IAddDeviceModel {

    void addDevice(String name, String imsi, MVPCallback mMVPCallback);

}
