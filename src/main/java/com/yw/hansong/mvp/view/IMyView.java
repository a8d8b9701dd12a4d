/*
 * Account screen contract that shows avatar, username and email and reports logout.
 */
package com.yw.hansong.mvp.view;

public interface IMyView {
    void setAvatar(String avatar);
    void setUsername(String username);
    void setEmail(String email);
    void showToast(String message);
    void logoutSuccess();

}
