/*
 * Receives a crowd list or a message from a presenter, and is told when a refresh ends.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdBean;

import java.util.ArrayList;

public interface CrowdListView {
    void finishRefresh();

    void showMessage(String message);

    void showCrowds(ArrayList<CrowdBean> crowdList);
}
