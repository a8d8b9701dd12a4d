package com.yw.hansong.mvp.view;

/**
 * Contract for device details. setItem pairs a text with the page it belongs to, and getPageIndex
 * reports the current page.
 */
public interface DeviceView {
    void setPassword( String password);

    void setItem( String text,  int page);

    void setImsi( String remark);

    void setMode( String mode);

    void setVersion( String ver);

    void showTip( String tip);

    void showError( String error);

    void setTapeSurplus( String model);

    void setOwner( String owner);

    void setImei( String imei);

    void setOnline(boolean value);

    void setLocked(boolean value);

    void setIndex(int index);

    void setConnected(boolean value);

    int getPageIndex();
}
