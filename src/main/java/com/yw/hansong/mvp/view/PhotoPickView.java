package com.yw.hansong.mvp.view;

import com.litao.android.lib.entity.PhotoEntry;

import java.util.ArrayList;

/**
 * Contract for photo picking. The album path, photo directory and current path are read from the
 * view.
 */
public interface PhotoPickView {
    void showError(String error);

    void showLoading(boolean value);

    String getTitleText();

    String getPhotoDir();

    ArrayList<PhotoEntry> getPhotos();

    String getPath();

    void showAlbum(String path);

    void setPhotoPath(String path);

    void onTakePhoto();

    void showPreview(String path);
}
