/*
 * Model contract for sharing a group, including a QR code URI.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IGroupShareModel {
    String getQRCodeUri(int mPosition);

    void ShareGroup(int mPosition, MVPCallback mMVPCallback);

}
