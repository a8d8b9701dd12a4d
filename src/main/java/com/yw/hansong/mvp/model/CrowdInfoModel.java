package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Crowd lookup and existence check by id; updates report through the callback.
 */
public interface CrowdInfoModel {

    /**
     * 群落信息
     *
     * @param groupId
     * @return
     */
    CrowdBean getCrowd(int groupId);

    /**
     * 是否存在
     */
    boolean exists(int crowdId);

    /**
     * 更新信息
     *
     * @param crowdId
     * @param type
     * @param callback
     */
    void updateCrowd(int crowdId, int type, ResultCallback callback);
}
