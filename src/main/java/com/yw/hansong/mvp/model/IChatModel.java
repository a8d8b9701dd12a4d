/*
 * Model contract for a device chat screen: loading and paging chat messages, sending, deleting or
 * clearing them, and reporting which message kinds (text, image, voice, recording) the device at a
 * list position allows.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.MVPCallback;

import java.util.ArrayList;

public interface IChatModel {

    int getPower(int position);

    void initChat(int mPosition, int last_id, MVPCallback mMVPCallback);

    void getLastChat(int mPosition, MVPCallback mMVPCallback);

    void getNextChat(int mPosition, MVPCallback mMVPCallback);

    void sendChat(int mPosition, int type, String content, int length, MVPCallback mMVPCallback);

    void delChats(ArrayList<ChatBean> dels, MVPCallback mMVPCallback);

    void clearChats(int mPosition, MVPCallback mMVPCallback);

    String getTitle(int mDevicePosition);

    boolean enableText(int mDevicePosition);

    boolean enableImg(int mDevicePosition);

    boolean enableVoice(int mDevicePosition);

    boolean enableRecord(int mDevicePosition);

    void refreshVoiceCount(int mDevicePosition, int voiceCount);

    int getVoiceCount(int mDevicePosition);

    /**
     * Unlike the other methods, which address devices by list position, this one takes a device id
     * together with a command id.
     */
    CommandTypeBean getCommandType(int deviceId, int CommandID);
}
