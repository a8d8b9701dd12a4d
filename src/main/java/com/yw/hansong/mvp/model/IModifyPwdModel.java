/*
 * Model contract for changing the password from old, new and confirmation values.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IModifyPwdModel {
    void modifyPwd(String oldPwd, String newPwd, String confirmPwd, MVPCallback mMVPCallback);
}
