package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.ResultCallback;

import java.util.ArrayList;

/**
 * Per-chat state and actions, all keyed by chatId. The boolean and count getters return values
 * held by the implementation. The void actions report results or errors only through their
 * ResultCallback.
 */
public interface ChatModel {

    /**
     * 是否置顶
     *
     * @param chatId
     * @return
     */
    boolean isRecordSupported(int deviceId);

    /**
     * 是否已读
     *
     * @param chatId
     * @return
     */
    boolean isVoiceSupported(int deviceId);

    /**
     * 是否静音
     *
     * @param chatId
     * @return
     */
    boolean isVoiceTextSupported(int deviceId);

    /**
     * 是否在线
     *
     * @param chatId
     * @return
     */
    boolean isVoicePicSupported(int deviceId);

    /**
     * 获取聊天名称
     *
     * @param chatId
     * @return
     */
    String getChatName(int chatId);

    /**
     * 未读消息数
     *
     * @param chatId
     * @return
     */
    int getVoiceCount(int deviceId);

    /**
     * 获取聊天总条数
     *
     * @param chatId
     * @return
     */
    int getPower(int deviceId);

    /**
     * 初始化聊天数据
     */
    void loadOlderChats(int deviceId, ResultCallback resultCallback);

    /**
     * 静音/置顶
     *
     * @param val
     * @param callback
     */
    void loadNewerChats(int deviceId, boolean isQuiet, ResultCallback resultCallback);

    /**
     * 发送指令
     *
     * @param commandId
     * @param callback
     */
    void loadLatestChats(int deviceId, int commandType, ResultCallback resultCallback);

    /**
     * 刷新聊天消息
     *
     * @param callback
     */
    void clearChats(int deviceId, ResultCallback resultCallback);

    /**
     * 获取指令信息
     *
     * @param chatId
     * @param commandId
     * @return
     */
    CommandTypeBean getCommand(int chatId, int commandId);

    /**
     * 发送聊天
     *
     * @param chatId
     * @param content
     * @param type
     * @param callback
     */
    void sendChat(int chatId, int type, String content, int typeId, ResultCallback callback);

    /**
     * 设置状态
     *
     * @param chatId
     * @param state
     */
    void reduceVoiceCount(int deviceId, int count);

    /**
     * Stores a batch of chat entries in one call; the outcome arrives through the callback.
     */
    void deleteChats(ArrayList<ChatBean> chatBeen, ResultCallback resultCallback);
}
