/*
 * Fence list contract for one device: fences are refreshed, appended or removed by ID, with an
 * empty state and its text, a title and animation stops.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.FenceBean;

import java.util.ArrayList;

public interface IFenceView {
    void setTitle(String title);
    void refreshFences(ArrayList<FenceBean> fenceBeans);
    void loadMoreFences(ArrayList<FenceBean> fenceBeans);
    void delFence(int id);
    void empty(boolean isempty);
    void setTvEmptyText(String msg);
    int getDeviceID();
    void progress(boolean pro);
    void showToast(String message);
    void finishRefreshAnmi();
    void finishLoadmoreAnmi();

}
