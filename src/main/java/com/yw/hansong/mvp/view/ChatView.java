package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;

import java.util.ArrayList;

/**
 * Contract for the chat screen. It keeps history and the current chat list apart and holds the
 * selected command and command info. It also owns input, keyboard, panel and busy state.
 */
public interface ChatView {
    void setTitle(String title);

    ArrayList<ChatBean> getHistory();

    ArrayList<ChatBean> getChatList();

    void setChatList(ArrayList<ChatBean> chatBeans);

    void setVisible(boolean value);

    void scrollToBottom();

    /**
     * The parameter is named isTop, so callers pass whether the list is at its top.
     */
    void setScrollable(boolean isTop);

    void setCommandInfo(CommandInfoBean commandInfo);

    void showChatList(ArrayList<ChatBean> chatBeans);

    String getInputText();

    CommandInfoBean getCommandInfo();

    void setInputEnabled(boolean value);

    void clearInput();

    void setRefreshing(boolean value);

    void setSendButton(boolean value);

    void setVoiceEnabled(boolean value);

    void setLoading(boolean value);

    void showError(String error);

    void showHint(String txt);

    void showCommandInfo(CommandInfoBean commandInfo);

    void appendChat(ChatBean chatBean);

    void hideKeyboard();

    void showKeyboard();

    void showLoading(boolean value);

    void setBusy(boolean value);

    void setPlaceholder(String text);

    void setCheckable(boolean value);

    int getUnreadCount();

    CommandInfoBean getSelectedCommand();

}
