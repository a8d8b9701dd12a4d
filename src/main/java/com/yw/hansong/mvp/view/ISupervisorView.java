/*
 * Supervisor list contract for one device ID that receives SupervisorBean rows, an empty state and
 * progress.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.SupervisorBean;

import java.util.ArrayList;

public interface ISupervisorView {
    void setSupervisors(ArrayList<SupervisorBean> supervisorBeans);

    int getDeviceID();

    void empty(boolean isEmpty);

    void progress(boolean pro);

    void showToast(String msg);
}
