package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Stop report: isReportReady shows whether the data is present, and resetReport clears it.
 */
public interface StopReportModel {

    boolean isReportReady();

    LaLn getStopLocation();

    /**
     * 获取ID对应标题
     *
     * @param mark
     * @return
     */
    String getStopTitle(int mark);

    String formatReport(StopReportBean bean);

    void submitReport(int msgId, StopReportBean fenceId, ResultCallback callback);

    void resetReport();
}
