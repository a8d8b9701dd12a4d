package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.MsgBean;

import java.util.ArrayList;

/**
 * Contract for a paged message list. showMsgs carries an isEmpty flag, and getPageIndex reports
 * the current page.
 */
public interface MsgListView {
    void showError(String error);

    void showLoading(boolean value);

    ArrayList<MsgBean> getMsgs();

    String getKeyword();

    void showMsgs(ArrayList<MsgBean> data, boolean isEmpty);

    void appendMsgs(ArrayList<MsgBean> data);

    void clearList();

    int getPageIndex();

    ArrayList<MsgBean> getSelected();

    void refreshList();

    void stopRefresh();
}
