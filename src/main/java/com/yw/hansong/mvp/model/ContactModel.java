package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface ContactModel {

    /**
     * 获取联系人信息
     */
    void loadContacts(ResultCallback callback);

    String getName();
    String getPhoneNumber();
    String getAvatarUrl();
    String getNote();


    /**
     * Saves a new name for the contact at the given position.
     */
    void saveContact(int position, String newName, ResultCallback callback);

    String getAddress();
}
