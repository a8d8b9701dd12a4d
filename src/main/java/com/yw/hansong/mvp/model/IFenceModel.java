/*
 * Model contract for a device's fence list: refresh, load more and delete, plus device name lookup
 * by position.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IFenceModel {

    void refreshFences(int mPosition, MVPCallback mMVPCallback);

    void loadMoreFences(int mPosition, MVPCallback mMVPCallback);

    void delFence(int mPosition, int mPosition1, int size, MVPCallback mMVPCallback);

    String getDeviceName(int mPosition1);

}
