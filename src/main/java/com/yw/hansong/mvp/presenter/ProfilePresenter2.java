/*
 * Shows the user's profile and forwards edits and logout. The show methods each read one value
 * from the model synchronously and pass it straight to the view. updateProfile and logout go
 * through the shared callback, where code 0 reports which field was updated and code 9 reports
 * that logout finished.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ContactModel;
import com.yw.hansong.mvp.model.imple.ProfileModelImple;
import com.yw.hansong.mvp.view.TitleView;

public class ProfilePresenter2 {

    TitleView view;
    ContactModel model = new ProfileModelImple();

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int code, Object... param) {
            switch (code) {
                case 0:
                    // The first parameter must be an int field number, or the cast throws.
                    view.onFieldUpdated((int) param[0]);
                    break;

                case 9:
                    view.onLoggedOut();
                    break;
            }
        }
    };

    public ProfilePresenter2(TitleView view) {
        this.view = view;
    }

    public void showProfile() {
        // Fills all five fields; each show method can also be called alone to redraw a single
        // field after an edit.
        showAvatar();
        showName();
        showPhone();
        showEmail();
        showAddress();
    }

    public void logout() {
        model.logout(callback);
    }

    public void showAddress() {
        view.showAddress(model.getAddress());
    }

    public void showAvatar() {
        view.showAvatar(model.getAvatarUrl());
    }

    public void showEmail() {
        view.showEmail(model.getEmail());
    }

    public void showName() {
        view.showName(model.getName());
    }

    public void showPhone() {
        view.showPhone(model.getPhoneNumber());
    }

    public void updateProfile(int position, String content) {
        // The position and new content go to the model, and the result comes back as code 0.
        model.updateUserField(position, content, callback);
    }

}
