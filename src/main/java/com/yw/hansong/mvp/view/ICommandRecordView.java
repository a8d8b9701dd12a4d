/*
 * Command-record list contract for one device ID, taking refreshed or appended records and signals
 * to end the refresh or load-more animations.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.formodel.CommandRecordBean;

import java.util.ArrayList;

public interface ICommandRecordView {
    void refresh(ArrayList<CommandRecordBean> commandRecordBeans, boolean motion);
    void loadMore(ArrayList<CommandRecordBean> commandRecordBeans);
    void progress(boolean pro);
    void showToast(String msg);
    void finishRefreshAnmi();
    void finishLoadmoreAnmi();
    int getDeviceID();
}
