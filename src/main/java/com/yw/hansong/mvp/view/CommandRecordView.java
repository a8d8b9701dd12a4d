package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.formodel.CommandRecordBean;

import java.util.ArrayList;

/**
 * Contract for command records. appendRecords and prependRecords carry a flag with each page.
 */
public interface CommandRecordView {
    void appendRecords(ArrayList<CommandRecordBean> data);

    void showLoading(boolean value);

    void showError(String msg);

    int getCurrentDeviceId();

    void prependRecords(ArrayList<CommandRecordBean> data, boolean isEmpty);

    void finishRefresh();
}
