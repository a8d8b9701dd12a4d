/*
 * Feedback form contract: sender, email, content and picked photos are read, per-field errors and
 * a progress flag are shown, and success is reported.
 */
package com.yw.hansong.mvp.view;

import com.litao.android.lib.entity.PhotoEntry;

import java.util.ArrayList;

public interface IFeedbackView {
    String getSender();
    String getEmail();
    String getContent();
    ArrayList<PhotoEntry> getPhotos();
    void showSenderError(String error);
    void showEmailError(String error);
    void showContentError(String error);
    void progress(boolean pro);
    void feedbackSuccess();
    void showToast(String message);
}
