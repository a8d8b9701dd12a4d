/*
 * Model contract for device commands: listing the command types for a device id, sending one, and
 * fetching a sent command's result or details through the callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.MVPCallback;

import java.util.ArrayList;

public interface ICommandModel {


    ArrayList<CommandTypeBean> getCommands(int deviceId);

    void sendCommand(int DeviceID, String CommandTypeValue, String CommandContent, boolean OneTime, MVPCallback mMVPCallback);

    void getCommandResult(int DeviceID, int CommandID, MVPCallback mMVPCallback);

    void getCommandInfo(int CommandID, MVPCallback mMVPCallback);
}
