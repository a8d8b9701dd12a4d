package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.MsgBean;

import java.util.ArrayList;

/**
 * Contract for a paged message list. showMsgs carries an isEmpty flag, and getCurrentDeviceId
 * reports the device whose messages are listed.
 */
public interface MsgListView {
    void showError(String error);

    void showLoading(boolean value);

    ArrayList<MsgBean> getMsgs();

    String getMsgTypeFilter();

    void showMsgs(ArrayList<MsgBean> data, boolean isEmpty);

    void appendMsgs(ArrayList<MsgBean> data);

    void exitDeleteMode();

    int getCurrentDeviceId();

    ArrayList<MsgBean> getSelected();

    void finishRefresh();

    void finishLoadMore();
}
