/*
 * Drives a device chat screen together with two shortcut commands, front and back. Public methods
 * read the current device id from ChatView and pass the work to a ChatModel, which is created with
 * the presenter, or to a CommandModel, which is created on first use. Every asynchronous answer
 * comes back through the single modelCallback, which switches on an integer code and updates the
 * view. loadCommandTypes must run before runFrontCommand or runBackCommand, because those do
 * nothing while frontCommand or backCommand is null. Chats received under code 1 also lower the
 * stored voice count by the number that arrived.
 */
package com.yw.hansong.mvp.presenter;

import android.content.Intent;

import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.Web;
import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandRecordBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ChatModel;
import com.yw.hansong.mvp.model.CommandModel;
import com.yw.hansong.mvp.model.imple.ChatModelImple;
import com.yw.hansong.mvp.model.imple.CommandModelImple;
import com.yw.hansong.mvp.view.ChatView;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.views.CommandAlertDialog;
import com.yw.hansong.views.CommandInputDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class CommandChatPresenter {

    ChatView view;
    ChatModel chatModel = new ChatModelImple();
    /**
     * Filled by loadCommandTypes from the chat model's entries under keys -2 and -3. A null value
     * means that command's button is hidden and its run method does nothing.
     */
    CommandTypeBean frontCommand, backCommand;
    /**
     * Kept in a field so the next dialog of the same kind can dismiss this one first, leaving at
     * most one of each kind open.
     */
    CommandAlertDialog singleDialog;
    /**
     * Null until loadCommands, checkCommandResult or an input-dialog confirmation creates it. The
     * confirm-only dialog builds its own separate instance instead of using this one.
     */
    CommandModel commandModel;
    CommandInputDialog inputDialog;
    /**
     * Single result sink for both models. method selects the case and obj carries the payload,
     * which each case casts to the type it expects. Codes not listed are ignored.
     */
    ResultCallback modelCallback = new ResultCallback() {
        @Override
        public void onResult(int method, Object... obj) {
            switch (method) {
                // Codes 16 and 1048583 lock the input while a request is running; 17, 1048581,
                // 1048582 and 1048584 unlock it.
                case 16:
                    view.setSending(true);
                    break;
                case 17:
                    view.setSending(false);
                    break;
                case 1048578:
                    // obj[0] is the command record and obj[1] a flag. When the flag is true, the
                    // record id goes to checkCommandResult; otherwise input is disabled.
                    if ((boolean) obj[1]) {
                        checkCommandResult(((CommandRecordBean) obj[0]).CommandRecordId);
                    } else {
                        view.setSending(false);
                    }
                    break;
                // Code 0 appends the chats and then starts the view's countdown.
                case 0:
                    view.appendChats((ArrayList<ChatBean>) obj[0]);
                    view.startCountdown();
                    break;
                // Each chat received here counts against the voice allowance. For example, 3 new
                // chats call reduceVoiceCount(3), while an empty list skips the model call.
                case 1:
                    ArrayList<ChatBean> list = (ArrayList<ChatBean>) obj[0];
                    view.appendChats(list);
                    if (list.size() > 0) {
                        reduceVoiceCount(list.size());
                    }
                    break;
                case 2:
                    view.showChatList((ArrayList<ChatBean>) obj[0]);
                    break;
                case 3:
                    ChatBean addedChatBean = (ChatBean) obj[0];
                    view.appendChat(addedChatBean);
                    break;
                // Removes the selected chats from the view's own list, then leaves selection mode.
                case 4:
                    view.getChatList().removeAll(view.getSelectedChats());
                    view.exitSelectionMode();
                    break;
                // Clearing empties the whole list, whatever was selected.
                case 5:
                    view.getChatList().clear();
                    view.exitSelectionMode();
                    break;
                case 6:
                    view.showLoading(true);
                    break;
                case 7:
                    view.showLoading(false);
                    break;
                case 8:
                    view.finishRefresh();
                    break;
                case 9:
                    view.finishLoadMore();
                    break;
                // The map is keyed by command type id. Entry -2 becomes the front command's info
                // and -3 the back command's selection; runFrontCommand and runBackCommand later
                // read both back from the view. A missing key passes null to the view.
                case 1048580:
                    HashMap<Integer, CommandInfoBean> commandInfos = (HashMap<Integer, CommandInfoBean>) obj[0];
                    view.showCommandInfo(commandInfos.get(-2));
                    view.setSelectedCommand(commandInfos.get(-3));
                    break;
                case 1048581:
                    view.setSending(false);
                    break;
                case 1048582:
                    view.setSending(false);
                    break;
                case 1048583:
                    view.setSending(true);
                    break;
                case 1048584:
                    view.setSending(false);
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };

    public CommandChatPresenter(ChatView view) {
        this.view = view;
    }

    /**
     * Chooses the dialog by command.Type. Type 1 asks for a confirmation and sends an empty
     * parameter, type 2 asks for input and sends the typed text, and type 0 opens the Web
     * activity. Any other type does nothing.
     */
    private void showCommandDialog(BActivity activity, final CommandTypeBean command, CommandInfoBean commandInfo) {
        switch (command.Type) {
            case 1:
                if (singleDialog != null) {
                    singleDialog.dismiss();
                }
                singleDialog = new CommandAlertDialog(activity, view.getCurrentDeviceId(), command);
                singleDialog.setOnConfirmClickListener(new CommandAlertDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        // This confirmation sends through a fresh local model, not through the
                        // shared commandModel field.
                        CommandModel commandModel = new CommandModelImple();
                        commandModel.sendCommand(view.getCurrentDeviceId(), command.Command, "",
                                command.Request, modelCallback);
                    }
                });
                // The fragment tag is the command's localised name.
                singleDialog.show(activity.getSupportFragmentManager(), ResourceUtils.getStringByNameOrKey(command.Name));
                break;
            case 2:
                if (inputDialog != null) {
                    inputDialog.dismiss();
                }
                inputDialog = new CommandInputDialog(activity, view.getCurrentDeviceId(), command, commandInfo);

                inputDialog.setOnConfirmClickListener(new CommandInputDialog.InputListener() {
                    @Override
                    public void onInput(String result) {
                        // Creates the shared model on first use, so a later checkCommandResult
                        // reuses the same instance.
                        if (commandModel == null) {
                            commandModel = new CommandModelImple();
                        }
                        commandModel.sendCommand(view.getCurrentDeviceId(), command.Command, result,
                                command.Request, modelCallback);
                        // commandInfo is the bean handed in when the dialog was opened, null while
                        // the info has not loaded. It keeps the last entered value after the
                        // request is sent.
                        if (commandInfo != null) {
                            commandInfo.Parameter = result;
                        }
                    }
                });
                inputDialog.show(activity.getSupportFragmentManager(), ResourceUtils.getStringByNameOrKey(command.Name));
                break;
            case 0:
                // Type 0 is a link: the command string becomes the page URL and the localised name
                // becomes the page title.
                Intent i = new Intent(activity, Web.class);
                i.putExtra("Title", ResourceUtils.getStringByNameOrKey(command.Name));
                i.putExtra("Url", command.Command);
                activity.startActivity(i);
                break;
        }
    }

    /**
     * Asks the model for the current device's command info. The map comes back under callback code
     * 1048580.
     */
    public void loadCommands() {
        int id = view.getCurrentDeviceId();
        // The model is created lazily. loadCommands, checkCommandResult and the input dialog
        // share this one instance.
        if (commandModel == null) {
            commandModel = new CommandModelImple();
        }
        commandModel.loadCommandInfo(id, modelCallback);
    }

    /**
     * Called from the callback's 1048578 case with the id of the record that was just sent.
     */
    public void checkCommandResult(int id) {
        if (commandModel == null) {
            commandModel = new CommandModelImple();
        }
        int deviceId = view.getCurrentDeviceId();
        // Hands the record id to the model's result poll, with results returned through
        // modelCallback.
        commandModel.checkCommandResult(deviceId, id, modelCallback);
    }

    /**
     * Reads both shortcut commands synchronously from the chat model and shows or hides their
     * buttons. A command whose entry is missing gets its button hidden rather than given a text.
     */
    public void loadCommandTypes() {
        int deviceId = view.getCurrentDeviceId();
        frontCommand = chatModel.getCommand(deviceId, -2);
        backCommand = chatModel.getCommand(deviceId, -3);

        if (frontCommand != null) {
            view.setFrontCommandText(ResourceUtils.getStringByNameOrKey(frontCommand.Name));
        } else {
            view.setFrontCommandVisible(false);
        }

        if (backCommand != null) {
            view.setBackCommandText(ResourceUtils.getStringByNameOrKey(backCommand.Name));
        } else {
            view.setBackCommandVisible(false);
        }
    }

    /**
     * Opens the front command's dialog with the info the view holds from the last 1048580 result.
     * That info is null if loadCommands has not answered yet.
     */
    public void runFrontCommand(BActivity activity) {
        if (frontCommand != null) {
            CommandInfoBean result = view.getCommandInfo();
            showCommandDialog(activity, frontCommand, result);
        }
    }

    /**
     * Same as runFrontCommand, but uses the back command and the view's selected command info.
     */
    public void runBackCommand(BActivity activity) {
        if (backCommand != null) {
            CommandInfoBean result = view.getSelectedCommand();
            showCommandDialog(activity, backCommand, result);
        }
    }

    /**
     * The first argument to sendChat selects the chat kind: 2 here, 3 for text and 1 for voice.
     */
    public void sendPhotoChat(String text) {
        int deviceId = view.getCurrentDeviceId();
        chatModel.sendChat(2, deviceId, text, 0, modelCallback);
    }

    public void sendTextChat() {
        int deviceId = view.getCurrentDeviceId();
        // The typed text is read from the view at the moment of sending.
        String url = view.getInputText();
        chatModel.sendChat(3, deviceId, url, 0, modelCallback);
    }

    public void sendVoiceChat(String path, int duration) {
        int deviceId = view.getCurrentDeviceId();
        // Voice chats pass the recording's path and its duration; the other kinds pass 0.
        chatModel.sendChat(1, deviceId, path, duration, modelCallback);
    }

    public void clearChats() {
        int deviceId = view.getCurrentDeviceId();
        chatModel.clearChats(deviceId, modelCallback);
    }

    public void deleteSelectedChats() {
        ArrayList<ChatBean> chats = view.getSelectedChats();
        chatModel.deleteChats(chats, modelCallback);
    }

    /**
     * Each of the four show methods sets one control's visibility from a synchronous support check
     * for the current device.
     */
    public void showChatRightButton() {
        int deviceId = view.getCurrentDeviceId();
        boolean isOnline = chatModel.isVoicePicSupported(deviceId);
        view.setChatRightVisible(isOnline);
    }

    public void showRecordLayout() {
        int deviceId = view.getCurrentDeviceId();
        boolean isPinned = chatModel.isRecordSupported(deviceId);
        view.setRecordLayoutVisible(isPinned);
    }

    public void showChatLeftButton() {
        int deviceId = view.getCurrentDeviceId();
        boolean isMuted = chatModel.isVoiceTextSupported(deviceId);
        view.setChatLeftVisible(isMuted);
    }

    public void showVoiceButton() {
        int deviceId = view.getCurrentDeviceId();
        boolean isRead = chatModel.isVoiceSupported(deviceId);
        view.setVoiceButtonVisible(isRead);
    }

    public void loadLatestChats(int offset) {
        int deviceId = view.getCurrentDeviceId();
        chatModel.loadLatestChats(deviceId, offset, modelCallback);
    }

    public void loadOlderChats() {
        int deviceId = view.getCurrentDeviceId();
        chatModel.loadOlderChats(deviceId, modelCallback);
    }

    public void loadNewerChats(boolean enabled) {
        int deviceId = view.getCurrentDeviceId();
        chatModel.loadNewerChats(deviceId, enabled, modelCallback);
    }

    /**
     * Changes only the model's stored count. updateVoiceCountState must be called to refresh the
     * view.
     */
    public void reduceVoiceCount(int count) {
        int deviceId = view.getCurrentDeviceId();
        chatModel.reduceVoiceCount(deviceId, count);
    }

    /**
     * Shows the admin-only control only when the power value is exactly 1.
     */
    public void updateAdminState() {
        int deviceId = view.getCurrentDeviceId();
        int count = chatModel.getPower(deviceId);
        view.setVisible(count == 1);
    }

    public void updateTitle() {
        int deviceId = view.getCurrentDeviceId();
        String name = chatModel.getChatName(deviceId);
        view.setTitle(name);
    }

    /**
     * The no-voice notice appears when the count is zero or negative.
     */
    public void updateVoiceCountState() {
        int deviceId = view.getCurrentDeviceId();
        int count = chatModel.getVoiceCount(deviceId);
        view.showNoVoice(count <= 0);
    }

}
