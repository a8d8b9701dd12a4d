package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.formodel.CommandRecordBean;

import java.util.ArrayList;

/**
 * Contract for command records. appendRecords carries an isEmpty flag with each page.
 */
public interface CommandRecordView {
    void showRecords(ArrayList<CommandRecordBean> data);

    void showLoading(boolean value);

    void showError(String msg);

    int getPage();

    void prependRecords(ArrayList<CommandRecordBean> data, boolean isEmpty);

    void refreshRecords();
}
