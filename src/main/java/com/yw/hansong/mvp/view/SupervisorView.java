/*
 * Contract for listing the current device's supervisors, with empty, loading and error states.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.SupervisorBean;

import java.util.ArrayList;

public interface SupervisorView {
    void showSupervisors(ArrayList<SupervisorBean> data);

    void showEmpty(boolean value);

    void showError(String error);

    void showLoading(boolean value);

    int getCurrentDeviceId();
}
