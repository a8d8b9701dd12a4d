/*
 * Contract for a chat screen: the presenter reads the input text, selected command and current
 * device id from it, and pushes chats, command labels and sending, loading and recording states
 * back. showChatList takes a whole list, while appendChats and appendChat add to the list the view
 * already holds.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;

import java.util.ArrayList;

public interface ChatView {
    void setTitle(String title);

    /**
     * Selected chats come from the selection mode that exitSelectionMode ends.
     */
    ArrayList<ChatBean> getSelectedChats();

    ArrayList<ChatBean> getChatList();

    void appendChats(ArrayList<ChatBean> chatBeans);

    void setVisible(boolean value);

    void exitSelectionMode();

    void setChatLeftVisible(boolean visible);

    void setSelectedCommand(CommandInfoBean commandInfo);

    void showChatList(ArrayList<ChatBean> chatBeans);

    String getInputText();

    /**
     * getCommandInfo and getSelectedCommand are separate getters of the same type.
     */
    CommandInfoBean getCommandInfo();

    void setSending(boolean value);

    void startCountdown();

    void setVoiceButtonVisible(boolean value);

    void setFrontCommandVisible(boolean value);

    void showNoVoice(boolean value);

    void setRecordLayoutVisible(boolean value);

    void showError(String error);

    void setFrontCommandText(String txt);

    void showCommandInfo(CommandInfoBean commandInfo);

    void appendChat(ChatBean chatBean);

    void finishRefresh();

    void finishLoadMore();

    void showLoading(boolean value);

    void setBackCommandVisible(boolean value);

    void setBackCommandText(String text);

    void setChatRightVisible(boolean value);

    int getCurrentDeviceId();

    CommandInfoBean getSelectedCommand();

}
