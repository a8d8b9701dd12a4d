/*
 * Fence list contract where showFences replaces the rows and appendFences adds more, with separate
 * ends for refresh and load-more, removal of one row by position, and an empty state with its own
 * visibility and text.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.FenceBean;

import java.util.ArrayList;

public interface FenceView2 {
    void appendFences(ArrayList<FenceBean> fenceList);
    void showFences(ArrayList<FenceBean> fenceList);
    void finishRefresh();
    int getCurrentDeviceId();
    void showMessage(String message);
    void setEmptyVisible(boolean visible);
    void setTitle(String title);
    void setEmptyText(String name);
    void finishLoadMore();
    void removeFence(int position);
    void showLoading(boolean enabled);
}
