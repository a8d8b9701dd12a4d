/*
 * modifyAccount sends a new name, phone and email and answers through a ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface ModifyAccountModel {

    /**
     * 修改账户数据
     *
     * @param callback
     */
    void modifyAccount(String name, String phone, String email, ResultCallback callback);

}
