/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout a refresh or load-more listener
 * is told about (not the real library).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    boolean isRefreshing();

    boolean isLoading();

    RefreshLayout setEnableRefresh(boolean enable);
}
