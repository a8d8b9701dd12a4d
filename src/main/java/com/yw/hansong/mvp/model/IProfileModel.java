/*
 * Declares getters for the current user's avatar, name, phone, email and address, plus a user
 * update and a logout that report through callbacks.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IProfileModel {
    String getAvatar();

    String getName();

    String getPhoneNumber();

    String getEmail();

    String getAddress();

    void updateUser(int index,String content,MVPCallback mMVPCallback);

    void logout(MVPCallback mMVPCallback);

}
