/*
 * Sends a feedback form. submitFeedback reads the sender, email, content and picked photos from
 * the view and passes them to the model in one upload call. The model answers through the
 * callback: 0 means the feedback was sent, 1 and 2 show and hide loading, and 3 to 5 mark the
 * sender, email or content field with a text from resources.
 */
package com.yw.hansong.mvp.presenter;

import com.litao.android.lib.entity.PhotoEntry;
import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.PhotoUploadModel;
import com.yw.hansong.mvp.model.imple.FeedbackModelImple;
import com.yw.hansong.mvp.view.PhotoPickView;
import com.yw.hansong.utils.ResourceUtils;

import java.util.ArrayList;

public class FeedbackPresenter {

    PhotoPickView view;
    PhotoUploadModel model = new FeedbackModelImple();

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int code, Object... param) {
            switch (code) {
                case 0:
                    // Sent is reported on its own, so the view decides what happens after a
                    // successful send.
                    view.onSent();
                    break;

                case 1:
                    view.showLoading(true);
                    break;

                case 2:
                    view.showLoading(false);
                    break;

                case 3:
                    // Validation codes set an error on a single field rather than going through
                    // showError.
                    view.setSenderError(ResourceUtils.getStringById(R.string.cancel_txt));
                    break;

                case 4:
                    view.setEmailError(ResourceUtils.getStringById(R.string.txt_unknown));
                    break;

                case 5:
                    view.setContentError(ResourceUtils.getStringById(R.string.update_done));
                    break;

            }
        }
    };

    public FeedbackPresenter(PhotoPickView view) {
        this.view = view;
    }

    public void submitFeedback() {
        // The local names do not match the values: the sender is read first and the email second,
        // and both are passed in that order.
        String url = view.getSender();
        String path = view.getEmail();
        String content = view.getContent();
        ArrayList<PhotoEntry> photos = view.getPhotos();
        // Every value is read at the moment of submitting, so later edits in the view do not
        // change a request that is already running.
        model.uploadPhotos(url, path, content, photos, callback);
    }

}
