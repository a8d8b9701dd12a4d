/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadmoreListener: told when a refresh or a
 * load-more starts (not the real library).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshLayout);
}
