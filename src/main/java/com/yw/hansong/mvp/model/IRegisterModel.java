/*
 * Declares an email check and an account registration, each reporting through an MVPCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IRegisterModel {

    void registerCheck(String email,MVPCallback mMVPCallback);

    void register(String name,String phone,String pwd,MVPCallback mMVPCallback);

}
