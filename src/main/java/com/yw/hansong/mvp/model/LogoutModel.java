/*
 * logoutUser logs out and reports the outcome through a ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface LogoutModel {

    /**
     * 注销用户
     *
     */
    void logoutUser(ResultCallback result);

}
