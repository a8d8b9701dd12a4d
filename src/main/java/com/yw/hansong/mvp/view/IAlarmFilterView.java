/*
 * Alarm-filter screen contract with a select toggle, the message-type list, chosen filter IDs and
 * a filter string that finishFilter hands back.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.MsgTypeBean;

import java.util.ArrayList;

public interface IAlarmFilterView {
    /**
     * Takes a resource ID rather than text, so the label comes from app resources.
     */
    void setBtnSelectText(int textResource);
    void setIsSelect(boolean isSelect);
    boolean IsSelect();
    String getFilterStr();
    ArrayList<MsgTypeBean> getMsgType();
    void setMsgType(ArrayList<MsgTypeBean> filterChecks);
    ArrayList<Integer> getFilterID();
    int getDeviceID();
    void progress(boolean pro);
    void finishFilter(String filterStr);
    void showToast(String message);
}
