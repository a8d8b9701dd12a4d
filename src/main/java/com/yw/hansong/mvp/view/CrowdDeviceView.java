/*
 * Supplies a crowd id to a presenter and accepts a device list or a message in return.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdDeviceBean;

import java.util.ArrayList;

public interface CrowdDeviceView {
    void showDeviceList(ArrayList<CrowdDeviceBean> deviceList);

    int getCrowdId();

    void showMessage(String message);
}
