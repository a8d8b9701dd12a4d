package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * Command list handling. Most mutating calls address a command by list position, while
 * createCommand takes a commandId. Outcomes arrive via the callback.
 */
public interface CommandModel {

    /**
     * 获取命令列表
     */
    ArrayList<CommandTypeBean> getCommandTypes(int supportType);

    /**
     * 清除缓存
     */
    void clearCache();

    /**
     * 加载命令
     */
    void loadCommands(int position ,ResultCallback callback);

    /**
     * 切换命令
     */
    void toggleCommand(int position, int commandType, ResultCallback callback);

    /**
     * 更新命令
     */
    void updateCommand(int position, String text, String content, boolean isTrue, ResultCallback callback);

    /**
     * 创建命令
     */
    void createCommand(int commandId, String text, String content, boolean isTrue,  boolean isCustom,ResultCallback callback);

    /**
     * 删除命令
     */
    void deleteCommand(int position, int commandType, ResultCallback callback);
}
