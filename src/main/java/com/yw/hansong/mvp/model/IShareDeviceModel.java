/*
 * Declares a per-device QR code URI getter and a share call that reports through a callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IShareDeviceModel {

    String getQRCodeUri(int DeviceID);

    void ShareDevice(int DeviceId,MVPCallback mMVPCallback);

}
