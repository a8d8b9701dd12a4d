package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * Sending commands and polling their results. Outcomes arrive via the callback.
 */
public interface CommandModel {

    /**
     * 获取命令列表
     */
    ArrayList<CommandTypeBean> getCommandTypes(int supportType);

    /**
     * 清除缓存
     */
    void cancelRequests();

    /**
     * 加载命令
     */
    void loadCommandInfo(int deviceId, ResultCallback view);

    /**
     * 切换命令
     */
    void pollCommandResult(int deviceId, int commandResultId, ResultCallback view);

    /**
     * 更新命令
     */
    void sendCommand(int deviceId, String command, String parameter, boolean handAdd, ResultCallback view);

    /**
     * 创建命令
     */
    void submitCommand(int deviceId, String command, String parameter, boolean hasRefreshBtn, boolean handAdd, ResultCallback view);

    /**
     * 删除命令
     */
    void checkCommandResult(int deviceId, int commandRecordId, ResultCallback view);
}
