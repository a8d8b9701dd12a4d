/*
 * Chat screen contract for one device: it takes a title, an admin flag and full or appended chat
 * lists, and exposes the typed content and the chats marked for deletion.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;

import java.util.ArrayList;

public interface IChatView {
    void setTitle(String title);
    void setIsAdmin(boolean isAdmin);
    /**
     * Slots A and B each pair a CommandInfoBean setter and getter with a record-button label and
     * an enable switch.
     */
    void setCommandInfoBeanA(CommandInfoBean commandInfoBeanA);
    void setCommandInfoBeanB(CommandInfoBean commandInfoBeanB);
    void setBtnRecordAText(String text);
    void setBtnRecordBText(String text);
    void refreshChat(ArrayList<ChatBean> chatBeans);
    void loadMoreChat(ArrayList<ChatBean> chatBeans);
    void delChatSuccess();
    /**
     * Overload of refreshChat that takes one ChatBean instead of a list.
     */
    void refreshChat(ChatBean chatBean);
    CommandInfoBean getCommandInfoBeanA();
    CommandInfoBean getCommandInfoBeanB();
    ArrayList<ChatBean> getDelChats();
    ArrayList<ChatBean> getChats();
    int getDeviceId();
    String getContent();
    void enableText(boolean enable);
    void enableImg(boolean enable);
    void enableVoice(boolean enable);
    void enableRecord(boolean enable);
    void enableBtnRecordA(boolean enable);
    void enableBtnRecordB(boolean enable);
    void showNoVoice(boolean show);
    void proRecord(boolean pro);
    void progress(boolean pro);
    void showToast(String message);
    void finishRefreshAnmi();
    void finishLoadmoreAnmi();

}
