/*
 * Contract for a grouped device list filtered by a keyword and filter id; showGroups passes three
 * int values and an isEmpty flag along with the groups.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.DeviceGroupBean;

import java.util.ArrayList;

public interface DeviceGroupView {
    void showError(String error);

    void showGroups(ArrayList<DeviceGroupBean> data, int first,int second,int third,boolean isEmpty);

    void onDeviceSelected(int code);

    String getKeyword();

    int getFilterId();

    void finishRefresh();

    void relogin();
}
