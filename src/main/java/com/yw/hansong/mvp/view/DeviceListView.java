/*
 * Contract for a device list with an edit mode: the presenter reads devices, selected ids, a fence
 * id and a relate string, and pushes devices, selected ids and a saved notice back.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.DeviceBean;

import java.util.ArrayList;

public interface DeviceListView {
    void showError(String error);

    void showLoading(boolean value);

    String getRelateStr();

    ArrayList<DeviceBean> getDevices();

    ArrayList<Integer> getSelectedIdList();

    void showDevices(ArrayList<DeviceBean> devices);

    void setSelectButtonText(int position);

    boolean isEditMode();

    void setEditMode(boolean value);

    int getFenceId();

    void setSelectedIds(ArrayList<Integer> ids);

    void onSaved();
}
