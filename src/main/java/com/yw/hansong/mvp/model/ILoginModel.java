/*
 * Model contract for logging in, with remember-me, and reading the version text.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface ILoginModel {

    void login(String account, String password, boolean remeberme, MVPCallback mMVPCallback);

    String getVersion();

}
