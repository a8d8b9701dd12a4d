/*
 * refreshAll takes a mark id and reports through a ResultCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface RefreshModel {

    /**
     * 信息刷新
     */
    void refreshAll(int markId, ResultCallback callback);
}
