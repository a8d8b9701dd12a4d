/*
 * Builds four app-specific external storage directory paths, each ending in a slash, once when the
 * class is first used. The lookup needs App to be initialized.
 */
package com.yw.hansong.utils;

public class FilePaths {
    public static final String recordFileDir = App.getInstance().getApplicationContext().getExternalFilesDir("RecordFile").getPath() + "/";
    public static final String imgFileDir = App.getInstance().getApplicationContext().getExternalFilesDir("ImgFile").getPath() + "/";
    public static final String shareQrCodeDir = App.getInstance().getApplicationContext().getExternalFilesDir("ShareQRCode").getPath() + "/";
    public static final String errorLogDir = App.getInstance().getApplicationContext().getExternalFilesDir("ErrorLog").getPath() + "/";
}
