/*
 * Device alarm list contract keyed by device ID: it takes refreshed or appended MsgBean lists and
 * supplies current and to-delete messages plus a filter string.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.MsgBean;

import java.util.ArrayList;

public interface IDeviceAlarmView {
    void refreshMsgs(ArrayList<MsgBean> msgBeans, boolean motion);

    void loadMoreMsgs(ArrayList<MsgBean> msgBeans);

    int getDeviceID();

    String getFilterStr();

    ArrayList<MsgBean> getMsgs();

    ArrayList<MsgBean> getDelMsgs();

    void delMsgsSuccess();

    void progress(boolean pro);

    void showToast(String message);

    void finishRefreshAnmi();

    void finishLoadmoreAnmi();

}
