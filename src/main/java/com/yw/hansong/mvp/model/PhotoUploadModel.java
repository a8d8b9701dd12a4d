/*
 * uploadPhotos sends a title, contents, a type and the chosen PhotoEntry list, reporting through a
 * ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.litao.android.lib.entity.PhotoEntry;
import com.yw.hansong.mvp.ResultCallback;

import java.util.List;

public interface PhotoUploadModel {


    /**
     * 照片上传
     *
     * @param callback
     */
    void uploadPhotos(String title, String contents, String type, List<PhotoEntry> mResults, ResultCallback callback);

}
