/*
 * Profile contract that shows avatar, name, phone, email and address, gets an int type on update
 * success, and reports logout.
 */
package com.yw.hansong.mvp.view;

public interface IProfileView {
    void setAvatar(String avatar);
    void setName(String name);
    void setPhoneNumber(String phoneNumber);
    void setEmail(String email);
    void setAddress(String address);
    void updateSuccess(int type);
    void logoutSuccess();
    void showToast(String message);

}
