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
    void loadCommandInfo(int position ,ResultCallback callback);

    /**
     * 切换命令
     */
    void pollCommandResult(int position, int commandType, ResultCallback callback);

    /**
     * 更新命令
     */
    void sendCommand(int position, String text, String content, boolean isTrue, ResultCallback callback);

    /**
     * 创建命令
     */
    void submitCommand(int commandId, String text, String content, boolean isTrue,  boolean isCustom,ResultCallback callback);

    /**
     * 删除命令
     */
    void checkCommandResult(int position, int commandType, ResultCallback callback);
}
