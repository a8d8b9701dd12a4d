/*
 * Fills the profile view with avatar, username and email from a model the presenter builds itself,
 * and handles logout. It tells the view first and then the model.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.model.IMyModel;
import com.yw.hansong.mvp.model.imple.MyModelImple;
import com.yw.hansong.mvp.view.IMyView;

public class MyPresenter {

    public static final int SUCCESS = 0;

    public static final int SHOW_PROGRESS = 0x01;

    public static final int HIDE_PROGRESS = 0x02;

    public static final int GEO_FENCE = 3;
    public static final int NOTI_SETTING = 4;

    public static final int MODIFY_PASSWORD = 5;

    public static final int APP_SHARE = 6;
    public static final int RATING = 7;
    public static final int SEND_FEEDBACK = 8;
    public static final int ABOUT_US = 9;
    /**
     * Hexadecimal, so LOGOUT equals 16, not the 10 that would follow ABOUT_US's 9.
     */
    public static final int LOGOUT = 0x10;

    IMyView mIMyView;
    IMyModel mIMyModel = new MyModelImple();

    public MyPresenter(IMyView mIMyView) {
        this.mIMyView = mIMyView;
    }

    /**
     * Pushes the three values to the view in a fixed order, each read straight from the model with
     * no caching.
     */
    public void init() {
        setAvatar();
        setUsername();
        setEmail();
    }

    public void setAvatar() {
        mIMyView.setAvatar(mIMyModel.getAvatar());
    }

    public void setUsername() {
        mIMyView.setUsername(mIMyModel.getUserName());
    }

    public void setEmail() {
        mIMyView.setEmail(mIMyModel.getEmail());
    }

    /**
     * The view hears of success before the model's logout runs, so the view's reaction happens
     * even if the model call fails afterwards.
     */
    public void logout() {
        mIMyView.logoutSuccess();
        mIMyModel.logout();
    }
}
