/*
 * Model contract for checking an account, then resetting its password with a verification code.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IForgetPwdModel {

    void forgotCheck(String Account, MVPCallback mMVPCallback);

    void forgotReset(String Account, String VerifyCode, String Password, MVPCallback mMVPCallback);
}
