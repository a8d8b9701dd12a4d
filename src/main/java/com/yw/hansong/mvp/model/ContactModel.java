/*
 * Plain getters return the user's name, phone, avatar URL, email and address; logout and
 * updateUserField report back through a ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface ContactModel {

    /**
     * 获取联系人信息
     */
    void logout(ResultCallback callback);

    String getName();
    String getPhoneNumber();
    String getAvatarUrl();
    String getEmail();


    void updateUserField(int position, String newName, ResultCallback callback);

    String getAddress();
}
