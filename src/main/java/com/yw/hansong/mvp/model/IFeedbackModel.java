/*
 * Model contract for submitting feedback text, a title, contact details and attached photos.
 */
package com.yw.hansong.mvp.model;

import com.litao.android.lib.entity.PhotoEntry;
import com.yw.hansong.mvp.MVPCallback;

import java.util.List;

public interface IFeedbackModel {
    void sendFeedback(String content, String title, String contactInfo, List<PhotoEntry> pictureList, MVPCallback mMVPCallback);

}
