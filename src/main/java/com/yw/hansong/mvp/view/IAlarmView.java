/*
 * Alarm list contract: message lists arrive as a full refresh, an appended page or a search
 * result, and the keyword, filter string, current messages and messages to delete are read back.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.MsgBean;

import java.util.ArrayList;

public interface IAlarmView {
    void refreshMsgs(ArrayList<MsgBean> msgBeans, boolean motion);

    void loadMoreMsgs(ArrayList<MsgBean> msgBeans);

    String getKeyWord();

    String getFilterStr();

    ArrayList<MsgBean> getMsgs();

    ArrayList<MsgBean> getDelMsgs();

    void searchResult(ArrayList<MsgBean> msgBeans);

    void delMsgsSuccess();

    void progress(boolean pro);

    void showToast(String message);

    void finishRefreshAnmi();

    void finishLoadmoreAnmi();

}
