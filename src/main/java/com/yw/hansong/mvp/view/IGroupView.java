/*
 * Group list contract that receives CrowdBean lists and a signal to stop the refresh animation.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdBean;

import java.util.ArrayList;

public interface IGroupView {
    void refresh(ArrayList<CrowdBean> crowdBeans);
    void finishRefreshAnmi();
    void showToast(String message);

}
