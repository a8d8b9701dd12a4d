package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.FenceBean;

import java.util.ArrayList;

/**
 * Fence screen contract: fence list and map display, an empty state, progress, naming dialog,
 * selection and enabled state.
 */
public interface FenceView2 {
    void showFenceList(ArrayList<FenceBean> fenceList);
    void showFences(ArrayList<FenceBean> fenceList);
    void showEmpty();
    int getFenceCount();
    void showMessage(String message);
    void setProgressVisible(boolean visible);
    void setTitle(String title);
    void showFenceName(String name);
    void dismissDialog();
    void setSelected(int position);
    void setEnabled(boolean enabled);
}
