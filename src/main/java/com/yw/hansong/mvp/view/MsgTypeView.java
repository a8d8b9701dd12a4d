/*
 * Contract for choosing message types as a filter: the view exposes the selected types and ids, a
 * select-all state and a filter string, and finishWithFilter ends the screen with a title.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.MsgTypeBean;

import java.util.ArrayList;

public interface MsgTypeView {
    void showMsgTypes(ArrayList<MsgTypeBean> msgTypes);

    void showError(String error);

    void showLoading(boolean value);

    String getFilterStr();

    boolean isSelectAll();

    ArrayList<MsgTypeBean> getSelectedTypes();

    void finishWithFilter(String title);

    void setSelectAll(boolean value);

    int getCurrentDeviceId();

    void setSelectAllText(int pageIndex);

    ArrayList<Integer> getSelectedIds();
}
