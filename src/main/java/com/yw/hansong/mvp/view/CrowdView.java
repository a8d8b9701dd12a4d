package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdBean;

/**
 * Single crowd screen contract: loading state, crowd details, an empty state and messages.
 */
public interface CrowdView {
    int getCrowdCount();

    void setLoading(boolean loading);

    void showCrowd(CrowdBean crowd);

    void showEmpty();

    void showMessage(String message);
}
