/*
 * Loads a device's command list for a command view and sends commands, with every reply handled by
 * one callback. getCommands uses the model's list with negative ids filtered out. If that list is
 * null or empty, it asks CommonAPI for the device model, and reply code 10129 removes the device
 * from App's device map and rebuilds the list. A send with Request true starts a fixed chain: the
 * result is polled, a successful result fetches the info table, and that map is handed to the
 * view.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandRecordBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.ICommandModel;
import com.yw.hansong.mvp.model.imple.CommandModelImple;
import com.yw.hansong.mvp.view.ICommandView;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.CommonAPI;
import com.yw.hansong.utils.ResUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CommandPresenter {
    ICommandView mICommandView;
    ICommandModel mICommandModel = new CommandModelImple();
    /**
     * Codes start above one million so ChatPresenter can switch on them next to its own small
     * codes (0–16) in one callback.
     */
    public static final int UPDATE_SUCCESS = 1048577;
    public static final int SEND_COMMAND_SUCCESS = 1048578;
    public static final int SEND_COMMAND_WAIT_TXT = 1048579;
    public static final int GET_COMMAND_INFO_SUCCESS = 1048580;
    public static final int GET_COMMAND_RESULT_SUCCESS = 1048581;
    public static final int GET_COMMAND_RESULT_FAIL = 1048582;
    public static final int SHOW_PROGRESS = 1048583;
    public static final int HIDE_PROGRESS = 1048584;

    public CommandPresenter(ICommandView mICommandView) {
        this.mICommandView = mICommandView;
    }

    public void getCommands() {
        int DeviceID = mICommandView.getDeivceID();
        ArrayList<CommandTypeBean> commands = mICommandModel.getCommands(DeviceID);
        // A null or empty list is not shown. A remote fetch runs instead, and its 10129 reply
        // fills the view.
        if (commands != null && commands.size() > 0) {
            ArrayList<CommandTypeBean> mCommands = new ArrayList<>();
            for (CommandTypeBean mCommandTypeBean : commands) {
                // Negative ids, such as the -2 and -3 remote-recording types used by
                // ChatPresenter, are kept out of the general command list.
                if (mCommandTypeBean.CommandTypeId >= 0) {
                    mCommands.add(mCommandTypeBean);
                }
            }
            mICommandView.setCommands(mCommands);
        } else {
            CommonAPI.getDeviceModel(mMVPCallback);
        }
    }

    /**
     * The callback later reads param[1] of SEND_COMMAND_SUCCESS as this Request flag to decide
     * whether to poll.
     */
    public void sendCommand(String Command, String Paramter, boolean Request) {
        int DeviceID = mICommandView.getDeivceID();
        mICommandModel.sendCommand(DeviceID, Command, Paramter, Request, mMVPCallback);
    }

    public void getCommandResult(int CommandRecordId) {
        int DeviceID = mICommandView.getDeivceID();
        mICommandModel.getCommandResult(DeviceID, CommandRecordId, mMVPCallback);
    }

    public void getCommandInfo() {
        int DeviceID = mICommandView.getDeivceID();
        mICommandModel.getCommandInfo(DeviceID, mMVPCallback);
    }

    MVPCallback mMVPCallback = new MVPCallback() {
        @Override
        public void action(int actionCode, Object... param) {
            int DeviceID = mICommandView.getDeivceID();
            switch (actionCode) {
                //重新获取指令列表
                case 10129:
                    // The device's cached entry is removed before getCommands is called again. A
                    // null result becomes an empty list, so the view is always given a list.
                    App.getInstance().getDeviceMMap().remove(Integer.valueOf(DeviceID));
                    ArrayList<CommandTypeBean> commands = mICommandModel.getCommands(DeviceID);
                    if (commands == null) {
                        commands = new ArrayList<>();
                    }
                    // The iterator's remove deletes negative-id types during the loop without a
                    // ConcurrentModificationException. The filter matches getCommands.
                    Iterator<CommandTypeBean> iterator = commands.iterator();
                    while (iterator.hasNext()) {
                        CommandTypeBean mCommandTypeBean = iterator.next();
                        if (mCommandTypeBean.CommandTypeId < 0) {
                            iterator.remove();
                        }
                    }
                    mICommandView.setCommands(commands);
                    break;
                case SEND_COMMAND_SUCCESS:
                    CommandRecordBean mCommandRecordBean = (CommandRecordBean) param[0];
                    boolean Request = (boolean) param[1];
                    // When Request is false, the chain stops here and the view gets no result or
                    // info update.
                    if (Request) {
                        getCommandResult(mCommandRecordBean.CommandRecordId);
                    }
                    break;
                case GET_COMMAND_RESULT_SUCCESS:
                    //获取指令信息表
                    getCommandInfo();
                    break;
                case GET_COMMAND_INFO_SUCCESS:
                    @SuppressWarnings("unchecked")
                    HashMap<Integer, CommandInfoBean> commandInfo = (HashMap<Integer, CommandInfoBean>) param[0];
                    // The whole map, keyed by command type id, goes to the view.
                    mICommandView.setCommandInfo(commandInfo);
                    break;
                case SEND_COMMAND_WAIT_TXT:
                    // Replaces the progress text while waiting for the device, using a localized
                    // string resource.
                    mICommandView.setProgressText(ResUtil.getString(R.string.command_send_wait_response));
                    break;
                case SHOW_PROGRESS:
                    mICommandView.progress(true);
                    break;
                case HIDE_PROGRESS:
                    mICommandView.progress(false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void showMsg(String msg) {
            mICommandView.showToast(msg);
        }
    };
}
