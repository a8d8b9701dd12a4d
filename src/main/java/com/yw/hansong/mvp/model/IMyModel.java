/*
 * Model contract for the profile screen's avatar, user name, email and logout.
 */
package com.yw.hansong.mvp.model;

public interface IMyModel {
    String getAvatar();

    String getUserName();

    String getEmail();

    void logout();
}
