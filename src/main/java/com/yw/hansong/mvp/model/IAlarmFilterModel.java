/*
 * Model contract for the alarm-type filter screen: loading message types, seeding the selected
 * alarm types from a device filter string, selecting or clearing them, and turning the selection
 * back into a filter string.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.mvp.MVPCallback;

import java.util.ArrayList;

public interface IAlarmFilterModel {
    /**
     * 初始化
     */
    boolean initFilterID(int position, String deviceFilter, ArrayList<Integer> alarmTypes, ArrayList<MsgTypeBean> list);

    /**
     * 获取消息类型
     */
    void getMsgType(int position, MVPCallback mMVPCallback);

    void selectAll(int position, ArrayList<Integer> alarmTypes);

    void DeselectAll(ArrayList<Integer> alarmTypes);

    /**
     * 获取顺序格式
     */
    String getFilterStr(ArrayList<Integer> alarmTypes);


}
