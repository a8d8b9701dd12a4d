/*
 * Model contract for the startup screen: version check, auto-login and normal loading.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface ILoadingModel {

    boolean checkModelVersion();

    boolean AutoLogin();

    void normalLoading(MVPCallback mMVPCallback);
}
