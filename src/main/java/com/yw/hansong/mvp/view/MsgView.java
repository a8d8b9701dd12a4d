/*
 * Contract for a message list searched by keyword and type filter. showMsgs replaces the list with
 * a changeTable flag, appendMsgs and showNewMsgs add messages, and getSelected returns those
 * marked in delete mode.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.MsgBean;

import java.util.ArrayList;

public interface MsgView {
    void showError(String error);

    void showLoading(boolean value);

    String getMsgTypeFilter();

    String getKeyword();

    void showMsgs(ArrayList<MsgBean> msgs, boolean changeTable);

    void appendMsgs(ArrayList<MsgBean> msgs);

    void showNewMsgs(ArrayList<MsgBean> msgs);

    void finishRefresh();

    void exitDeleteMode();

    void finishLoadMore();

    ArrayList<MsgBean> getMsgList();

    ArrayList<MsgBean> getSelected();
}
