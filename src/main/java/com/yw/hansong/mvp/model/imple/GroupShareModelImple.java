/*
 * Fetches a share text for a group from the server, turns it into a QR code bitmap and keeps a PNG
 * copy on disk. loadNameOf drives the request and hands the bitmap to the caller, saveQrImage
 * writes the file, and getNameOf returns the same path so the stored image can be found again by
 * group id.
 */
package com.yw.hansong.mvp.model.imple;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitmapUtils;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.NameModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.FilePaths;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class GroupShareModelImple implements NameModel {
    class ShareGroupModel implements Serializable {
        int Code;
        String Message;
    }

    /**
     * Encodes text as a QR bitmap with zxing; on WriterException the trace is printed and null is
     * returned.
     */
    private Bitmap createQrCode(String text) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapUtils.create2DCode(text);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void loadNameOf(final int id, final ResultCallback callback) {
        // Results are 1 on start, 2 on any network failure or server error, and 0 with the bitmap
        // on success.
        WebTask webTask = new WebTask("Crowd/Share", 0);
        webTask.addLoginId();
        webTask.addParam("CrowdId", id);
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int Code) {
                callback.onResult(1);
            }

            @Override
            public void onFailure(int Code) {
                callback.onResult(2);
            }

            @Override
            public void onSuccess(int Code, String body) {
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.registerTypeAdapterFactory(new GsonAdapterFactory<ShareGroupModel>()).create();
                ShareGroupModel model = gson.fromJson(body, ShareGroupModel.class);
                if (model.Code == 0) {
                    // the message carries the text to encode in the QR code
                    Bitmap bitmap = createQrCode(model.Message);
                    // The image is written to disk before the bitmap is passed back, so the path
                    // from getNameOf names the saved file once result 0 arrives, unless the write
                    // failed.
                    saveQrImage(id, bitmap);
                    callback.onResult(0, bitmap);
                } else {
                    callback.onResult(2);
                    if (model.Code == -1) {
                        if (model.Message.equals("system_error") || model.Message.equals("parameter_error"))
                            return;
                    }
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2)
                        App.getInstance().logout();
                }
            }
        });
        webTask.start();
    }

    /**
     * Writes the bitmap to shareQrCodeDir + "Group_<id>.png", creating the directory first; for id
     * 12 the file is Group_12.png. IOExceptions are printed and swallowed.
     */
    public void saveQrImage(int id, Bitmap bitmap) {
        try {
            File file = new File(FilePaths.shareQrCodeDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(FilePaths.shareQrCodeDir + "Group_" + String.valueOf(id)
                    + ".png");
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so Bitmap.compress ignores the quality value 50 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getNameOf(int id) {
        // Must build exactly the path that saveQrImage writes to.
        return FilePaths.shareQrCodeDir + "Group_" + String.valueOf(id) + ".png";
    }
}
