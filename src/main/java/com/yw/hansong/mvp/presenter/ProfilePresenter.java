/*
 * Fills a profile screen from the session model and handles logout. loadProfile shows the avatar
 * address, the user's Name and the saved login name through the view. logout clears the view
 * before the model ends the session and finishes every activity.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.model.SessionModel;
import com.yw.hansong.mvp.model.imple.AccountModelImple;
import com.yw.hansong.mvp.view.AddressView;

public class ProfilePresenter {

    SessionModel model = new AccountModelImple();
    AddressView view;

    public ProfilePresenter(AddressView view) {
        this.view = view;
    }

    public void loadProfile() {
        showAvatar();
        showName();
        showToken();
    }

    public void logout() {
        // The view is cleared first, because model.logout finishes all activities afterwards.
        view.onClear();
        model.logout();
    }

    public void showAvatar() {
        view.showTip(model.getUserName());
    }

    public void showToken() {
        view.showAddress(model.getPassword());
    }

    public void showName() {
        view.setName(model.getToken());
    }
}
