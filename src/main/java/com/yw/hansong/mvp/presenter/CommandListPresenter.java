/*
 * Drives a command list screen: it shows a device's command types and their stored info, submits
 * commands and follows their results. Public methods send requests for the current device to one
 * CommandModel, created with the presenter, and every answer returns through modelCallback, whose
 * integer code picks the view update. A submit that returns 1048578 with a true flag leads to
 * checkCommandResult, code 1048593 leads to pollCommandResult, and 1048581 reloads the command
 * info. When no command types are cached, device models are requested, and code 10129 drops the
 * device's entry from the app-wide model map before rebuilding the list.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandRecordBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.CommandModel;
import com.yw.hansong.mvp.model.imple.CommandModelImple;
import com.yw.hansong.mvp.view.CommandView;
import com.yw.hansong.mvp.view.WifiView;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.CommonAPI;
import com.yw.hansong.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommandListPresenter {

    CommandView view;
    CommandModel commandModel = new CommandModelImple();
    /**
     * Set by every submitCommand call, so Wi-Fi scan results and scanning state reach the dialog
     * that asked. It is null when the submit came without a dialog.
     */
    private WifiView dialogView;
    ResultCallback modelCallback = new ResultCallback() {
        @Override
        public void onResult(int method, Object... obj) {
            // Read on every callback, though only code 10129 uses it.
            int deviceId = view.getCurrentDeviceId();
            switch (method) {
                case 1048579:
                    view.setProgressText(ResourceUtils.getStringById(R.string.prompt_connected));
                    break;
                case 1048581:
                    loadCommandInfo();
                    break;
                case 1048578:
                    CommandRecordBean commandRecordBean = (CommandRecordBean) obj[0];
                    boolean isConnected = (boolean) obj[1];
                    if (isConnected) {
                        checkCommandResult(commandRecordBean.CommandRecordId);
                    }
                    break;
                case 1048593:
                    pollCommandResult(((CommandRecordBean) obj[0]).CommandRecordId);
                    break;
                case 1048585:
                    // The raw list goes straight to the dialog; code 1048592 passes null instead.
                    ArrayList results = (ArrayList) obj[0];
                    view.showWiFiResults(dialogView, results);
                    break;
                case 1048592:
                    view.showWiFiResults(dialogView, null);
                    break;
                case 1048583:
                    view.showLoading(true);
                    break;
                case 1048580:
                    HashMap<Integer, CommandInfoBean> commandInfos = (HashMap<Integer, CommandInfoBean>) obj[0];
                    view.showCommandInfos(commandInfos);
                    break;
                case 1048595:
                    view.setScanning(dialogView, false);
                    break;
                case 1048584:
                    view.showLoading(false);
                    break;
                case 1048594:
                    view.setScanning(dialogView, true);
                    break;
                // Uses the same split as loadCommandTypeList. For example, ids -3, 0 and 5 give a
                // visible list of 0 and 5, while the map holds all three. A null cache becomes an
                // empty list, so the view is still updated.
                case 10129:
                    App.getInstance().getDeviceModelMap().remove(Integer.valueOf(deviceId));
                    ArrayList<CommandTypeBean> longCommandTypeBeans = commandModel.getCommandTypes(deviceId);
                    if (longCommandTypeBeans == null) {
                        longCommandTypeBeans = new ArrayList<>();
                    }
                    ArrayList<CommandTypeBean> commandTypeBeans = new ArrayList<>();
                    Map<Integer, CommandTypeBean> commandTypeKeyValue = new HashMap<>();
                    for (CommandTypeBean bean : longCommandTypeBeans) {
                        if (bean.CommandTypeId >= 0) {
                            commandTypeBeans.add(bean);
                        }
                        commandTypeKeyValue.put(bean.CommandTypeId, bean);
                    }
                    view.showCommandTypes(commandTypeBeans, commandTypeKeyValue);
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };

    public CommandListPresenter(CommandView view) {
        this.view = view;
    }

    public void loadCommandInfo() {
        int id = view.getCurrentDeviceId();
        commandModel.loadCommandInfo(id, modelCallback);
    }

    public void checkCommandResult(int id) {
        int deviceId = view.getCurrentDeviceId();
        commandModel.checkCommandResult(deviceId, id, modelCallback);
    }

    /**
     * Builds the list from the cache when it has entries. An empty or missing cache triggers a
     * device model request instead, and the list is built later in callback code 10129.
     */
    public void loadCommandTypeList() {
        int deviceId = view.getCurrentDeviceId();
        final ArrayList<CommandTypeBean> longCommandTypeBeans = commandModel.getCommandTypes(deviceId);

        if (longCommandTypeBeans == null || longCommandTypeBeans.size() <= 0) {
            CommonAPI.requestDeviceModels(modelCallback);
        } else {
            ArrayList<CommandTypeBean> commandTypeBeans = new ArrayList<>();

            Map<Integer, CommandTypeBean> commandTypeKeyValue = new HashMap<>();
            // Negative ids go only into the lookup map, not into the visible list. If an id
            // appears twice, the map keeps the last bean while the list keeps both.
            for (CommandTypeBean bean : longCommandTypeBeans) {
                if (bean.CommandTypeId >= 0) {
                    commandTypeBeans.add(bean);
                }
                commandTypeKeyValue.put(bean.CommandTypeId, bean);
            }

            view.showCommandTypes(commandTypeBeans, commandTypeKeyValue);
        }
    }

    /**
     * Invoked from callback code 1048593 with the record id.
     */
    public void pollCommandResult(int id) {
        int deviceId = view.getCurrentDeviceId();
        commandModel.pollCommandResult(deviceId, id, modelCallback);
    }

    /**
     * A null dialogView sends true as the fourth submit argument and a dialog sends false. The
     * dialog is also remembered for the scan callbacks that follow.
     */
    public void submitCommand(WifiView dialogView, String command, String parameter,
                              boolean specialRequest) {
        this.dialogView = dialogView;
        int id = view.getCurrentDeviceId();
        if (dialogView == null) {
            commandModel.submitCommand(id, command, parameter, true, specialRequest, modelCallback);
        } else {
            commandModel.submitCommand(id, command, parameter, false, specialRequest, modelCallback);
        }
    }

    public void sendCommand(String title, String url, boolean isBusy) {
        int deviceId = view.getCurrentDeviceId();
        commandModel.sendCommand(deviceId, title, url, isBusy, modelCallback);
    }

    /**
     * Cancels the model's outstanding requests.
     */
    public void cancelCommandRequests() {
        commandModel.cancelRequests();
    }

}
