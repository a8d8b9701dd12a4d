/*
 * Requests share content for a device from the server and turns the returned Message text into a
 * QR code bitmap. It writes the bitmap as a PNG in the share QR directory and hands the bitmap and
 * text to the callback. getDisplayName returns the same path that saveQrCode writes, so both must
 * build the file name identically. The callback gets 1 on start, 0 with bitmap and text on
 * success, and 3 on a server error or a transport failure.
 */
package com.yw.hansong.mvp.model.imple;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitmapUtils;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.DeviceTitleModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.FilePaths;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

public class ShareDeviceModelImple implements DeviceTitleModel{



    private final int zeroValue = 0;

    @Override
    public void loadDisplayName(final int deviceId, final ResultCallback callback) {
        // The request code is not read by the anonymous callback below, so it only needs to be
        // passed through.
        WebTask webTask = new WebTask("Device/Share", zeroValue);
        webTask.addLoginId();
        webTask.addParam("DeviceId", deviceId);
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int taskRequestCode) {
                callback.onResult(1);
            }

            @Override
            public void onSuccess(int taskRequestCode, String jsonResult) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                final ShareDeviceModel model = gson.fromJson(jsonResult, ShareDeviceModel.class);
                switch (model.Code) {
                    case 0:
                        // The bitmap is saved to disk before the callback runs, so the file exists
                        // when the caller receives 0.
                        Bitmap bitmap = createQrCode(model.Message);
                        saveQrCode(deviceId, bitmap);
                        callback.onResult(0, bitmap, model.Message);
                        break;
                    default:
                        callback.onResult(3);
                        // The message is suppressed only for Code -1 with "system_error" or
                        // "parameter_error", because && binds tighter than ||.
                        if (model.Code != -1 || !model.Message.equals("system_error") && !model.Message.equals("parameter_error")) {
                            callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                        }

                        if (model.Code == -2) {
                            App.getInstance().logout();
                        }

                        break;
                }
            }

            @Override
            public void onFailure(int taskRequestCode) {
                callback.onResult(3);
            }
        });
        webTask.start();
    }

    @Override
    public String getDisplayName(int deviceId) {
        // Example: device 42 gives the share QR directory followed by "Device_42.png".
        String displayName = FilePaths.shareQrCodeDir + "Device_" + String.valueOf(deviceId) + ".png";
        return displayName;
    }

    private Bitmap createQrCode(String content) {
        Bitmap bitmap = null;
        try {
            // On WriterException the error is only logged and null is returned.
            bitmap = BitmapUtils.create2DCode(content);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void saveQrCode(int deviceId, Bitmap bitmap) {
        try {
            File dirFile = new File(FilePaths.shareQrCodeDir);
            // mkdirs also creates any missing parent directories.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(FilePaths.shareQrCodeDir + "Device_" + String.valueOf(deviceId) + ".png");
            // createNewFile returns false for an existing file, which the stream below then
            // overwrites.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 50 is ignored for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class ShareDeviceModel implements Serializable{
        int Code;
        String Message;
    }
}
