/*
 * Validates a feedback form, then posts the sender, email, content and a comma-joined string of
 * encoded photos to Other/Feedback. It reports progress as integer codes through the one
 * ResultCallback passed in. A validation failure returns before any request is built, so no
 * network call is made; otherwise the request's own anonymous callback reports start, success or
 * failure.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.litao.android.lib.entity.PhotoEntry;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.PhotoUploadModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.BitmapUtils2;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.List;

//意见反馈
public class FeedbackModelImple implements PhotoUploadModel {
    private final int initialState = 0;

    /**
     * Result codes sent to the callback are 3 for an empty sender, 4 for an empty email, 5 for
     * empty content, 1 when the request starts and 0 on server success. Code 4 is sent again on
     * any server error or transport failure, so the caller cannot tell a missing email from a
     * failed send by the code alone.
     */
    @Override
    public void uploadPhotos(String sender, String email, String content, List<PhotoEntry> photos, final ResultCallback callback) {
        if (TextUtils.isEmpty(sender)) {
            callback.onResult(3);
            return;
        }
        if (TextUtils.isEmpty(email)) {
            callback.onResult(4);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            callback.onResult(5);
            return;
        }

        // Pic is sent as an empty string unless the photo block below fills it.
        String photoList = "";
        if (photos != null && photos.size() != 1) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < photos.size() - 1; i++) {
                buffer.append(BitmapUtils2.encodeFile(photos.get(i).getPath()));
                buffer.append(",");
            }
            buffer.deleteCharAt(buffer.length() - 1);
            photoList = buffer.toString();
        }

        WebTask task = new WebTask("Other/Feedback", initialState);
        task.addLoginId();
        task.addParam("Sender", sender);
        task.addParam("Email", email);
        task.addParam("Content", content);
        task.addParam("Pic", photoList);
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int type) {
                callback.onResult(1);
            }

            @Override
            public void onSuccess(int type, String result) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                FeedbaclModel model = gson.fromJson(result, FeedbaclModel.class);
                // Code 0 is success. For any other code, code 4 is sent first. A -1 with
                // system_error or parameter_error then stops with no message shown. Otherwise the
                // server Message is turned into a localized string and shown, and -2 also logs the
                // user out.
                if (model.Code == 0) {
                    callback.onResult(0);
                } else {
                    callback.onResult(4);
                    if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                        return;
                    }
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2) App.getInstance().logout();
                }
            }

            @Override
            public void onFailure(int type) {
                callback.onResult(4);
            }
        });
        task.start();
    }

    class FeedbaclModel implements Serializable {
        int Code;
        String Message;
    }
}
