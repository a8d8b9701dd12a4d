/*
 * Contract for sending picked photos with sender, email and content text; each text field has its
 * own error setter, and onSent follows a finished send.
 */
package com.yw.hansong.mvp.view;

import com.litao.android.lib.entity.PhotoEntry;

import java.util.ArrayList;

public interface PhotoPickView {
    void showError(String error);

    void showLoading(boolean value);

    String getContent();

    String getSender();

    ArrayList<PhotoEntry> getPhotos();

    String getEmail();

    void setSenderError(String path);

    void setEmailError(String path);

    void onSent();

    void setContentError(String path);
}
