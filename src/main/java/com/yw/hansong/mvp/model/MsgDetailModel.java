package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.MsgDetailBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Message detail: fetchDetail fills it, isReady tells whether it is filled, and reset clears it.
 */
public interface MsgDetailModel {

    LaLn getLocation();

    void fetchDetail(int messageId, int watchId, ResultCallback callback);

    boolean isReady();

    void reset();

    String getText();

    String getTitleById(int fenceId);

    MsgDetailBean getDetail();

}
