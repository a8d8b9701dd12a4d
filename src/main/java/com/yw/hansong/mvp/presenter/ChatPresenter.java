/*
 * Connects a chat screen for one device to the chat and command models. Each public method reads
 * the device id, and where needed the content, from the view and calls a model. Results come back
 * through the single shared mMVPCallback, which turns action codes into view updates. That
 * callback handles both this class's chat codes and CommandPresenter's codes, so commands sent
 * from the remote-recording dialogs drive the view's record indicator. initRemoteRecord must run
 * before remoteRecordA/B, which do nothing while the cached command types are null. getCommandInfo
 * supplies the info beans that the B dialog is given.
 */
package com.yw.hansong.mvp.presenter;

import android.content.Intent;

import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.Web;
import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandRecordBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.IChatModel;
import com.yw.hansong.mvp.model.ICommandModel;
import com.yw.hansong.mvp.model.imple.ChatModelImple;
import com.yw.hansong.mvp.model.imple.CommandModelImple;
import com.yw.hansong.mvp.view.IChatView;
import com.yw.hansong.utils.ResUtil;
import com.yw.hansong.views.CommandADialog;
import com.yw.hansong.views.CommandBDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ChatPresenter {
    /**
     * Action codes that mMVPCallback.action switches on. They are 0–9 and 16, far below
     * CommandPresenter's codes (1048577 and up), so both sets share one switch without clashing.
     */
    public static final int GET_CHAT_SUCCESS = 0;
    public static final int LOADMORE_CHAT_SUCCESS = 1;
    public static final int SEND_CHAT_SUCCESS = 2;
    public static final int DEL_CHAT_SUCCESS = 3;
    public static final int CLEAR_CHAT_SUCCESS = 4;
    public static final int SHOW_PROGRESS = 5;
    public static final int HIDE_PROGRESS = 6;
    public static final int FINISH_REFRESH = 7;
    public static final int FINISH_LOAD_MORE = 8;
    public static final int SHOW_PRORECORD = 9;
    public static final int HIDE_PRORECORD = 16;

    IChatView mIChatView;
    /**
     * The chat model is created with the presenter. mICommandModel starts null and is built lazily
     * by getCommandResult, getCommandInfo and the B-dialog confirm handler.
     */
    IChatModel mIChatModel = new ChatModelImple();
    ICommandModel mICommandModel;
    /**
     * Message type codes, passed only as the first argument of sendChat. They overlap action codes
     * in value (TEXT equals SEND_CHAT_SUCCESS, both 3), but the two are never used in the same
     * parameter.
     */
    public static final int TEXT = 3;
    public static final int IMG = 2;
    public static final int VOICE = 1;

    public ChatPresenter(IChatView mIChatView) {
        this.mIChatView = mIChatView;
    }

    public void initChat(int Count) {
        mIChatModel.initChat(mIChatView.getDeviceId(), Count, mMVPCallback);
    }

    public void refreshMsgs() {
        mIChatModel.getNextChat(mIChatView.getDeviceId(), mMVPCallback);
    }

    public void loadMoreMsgs() {
        mIChatModel.getLastChat(mIChatView.getDeviceId(), mMVPCallback);
    }

    public void sendText() {
        int DeviceId = mIChatView.getDeviceId();
        String Content = mIChatView.getContent();
        // Text and image sends pass 0 as the length. Only sendVoice passes a real recording
        // length.
        mIChatModel.sendChat(TEXT, DeviceId, Content, 0, mMVPCallback);
    }

    public void sendVoice(String filePath, int length) {
        int DeviceId = mIChatView.getDeviceId();
        mIChatModel.sendChat(VOICE, DeviceId, filePath, length, mMVPCallback);
    }

    public void sendImg(String filePath) {
        int DeviceId = mIChatView.getDeviceId();
        mIChatModel.sendChat(IMG, DeviceId, filePath, 0, mMVPCallback);
    }

    public void delChats() {
        // The same getDelChats() list is later removed from getChats() on DEL_CHAT_SUCCESS, so the
        // selection must stay unchanged until the callback arrives.
        mIChatModel.delChats(mIChatView.getDelChats(), mMVPCallback);
    }

    public void clearChats() {
        mIChatModel.clearChats(mIChatView.getDeviceId(), mMVPCallback);
    }

    public void setTitle() {
        mIChatView.setTitle(mIChatModel.getTitle(mIChatView.getDeviceId()));
    }

    public void showNoVoice() {
        // Any count of zero or below switches the view to its no-voice state; for example, a count
        // of 0 gives showNoVoice(true).
        mIChatView.showNoVoice(mIChatModel.getVoiceCount(mIChatView.getDeviceId()) <= 0);
    }

    //刷新计数器
    public void refreshVoiceCount(int Count) {
        mIChatModel.refreshVoiceCount(mIChatView.getDeviceId(), Count);
    }

    //---------------------特权
    public void enableRecord() {
        // Each privilege method asks the model for a flag for the current device and passes it
        // straight to the matching view setter.
        mIChatView.enableRecord(mIChatModel.enableRecord(mIChatView.getDeviceId()));
    }

    public void enableVoice() {
        mIChatView.enableVoice(mIChatModel.enableVoice(mIChatView.getDeviceId()));
    }

    public void enableText() {
        mIChatView.enableText(mIChatModel.enableText(mIChatView.getDeviceId()));
    }

    public void enableImg() {
        mIChatView.enableImg(mIChatModel.enableImg(mIChatView.getDeviceId()));
    }

    /**
     * Command types for the two remote-recording buttons, cached by initRemoteRecord under the
     * reserved ids -2 and -3. A field is null when the device has no such type.
     */
    CommandTypeBean mCommandTypeBeanA;
    CommandTypeBean mCommandTypeBeanB;

    public void initRemoteRecord() {
        int DeviceID = mIChatView.getDeviceId();
        // The ids -2 and -3 are also the keys read from the info map in GET_COMMAND_INFO_SUCCESS.
        // CommandPresenter leaves negative ids out of its command list.
        mCommandTypeBeanA = mIChatModel.getCommandType(DeviceID, -2);
        mCommandTypeBeanB = mIChatModel.getCommandType(DeviceID, -3);
        // A missing type disables its button instead of labelling it, so each button shows a name
        // only when a type exists.
        if (mCommandTypeBeanA != null) {
            mIChatView.setBtnRecordAText(ResUtil.getString(mCommandTypeBeanA.Name));
        } else {
            mIChatView.enableBtnRecordA(false);
        }
        if (mCommandTypeBeanB != null) {
            mIChatView.setBtnRecordBText(ResUtil.getString(mCommandTypeBeanB.Name));
        } else {
            mIChatView.enableBtnRecordB(false);
        }
    }

    //区域录音1
    public void remoteRecordA(BActivity mContext) {
        // The null check makes a tap before initRemoteRecord, or on a device without this type, do
        // nothing.
        if (mCommandTypeBeanA != null) {
            showDialog(mContext, mCommandTypeBeanA, mIChatView.getCommandInfoBeanA());
        }
    }

    //区域录音2
    public void remoteRecordB(BActivity mContext) {
        if (mCommandTypeBeanB != null) {
            showDialog(mContext, mCommandTypeBeanB, mIChatView.getCommandInfoBeanB());
        }
    }

    /**
     * Type 菜单显示类型: 0显示WEB页面, 1显示CommandADialog, 2显示CommandBDialog
     */
    CommandADialog mCommandADialog;
    CommandBDialog mCommandBDialog;

    /**
     * Chooses the UI from Type: 0 starts the Web activity with Command as its Url extra, 1 shows
     * CommandADialog, 2 shows CommandBDialog, and any other value is ignored.
     */
    private void showDialog(BActivity mContext, final CommandTypeBean mCommandTypeBean, final CommandInfoBean mCommandInfoBean) {
        switch (mCommandTypeBean.Type) {
            case 0:
                Intent intent = new Intent(mContext, Web.class);
                intent.putExtra("Title", ResUtil.getString(mCommandTypeBean.Name));
                intent.putExtra("Url", mCommandTypeBean.Command);
                mContext.startActivity(intent);
                break;
            case 1:
                // Dismisses the previous dialog before the field is replaced, so the presenter
                // holds at most one A dialog.
                if (mCommandADialog != null) {
                    mCommandADialog.dismiss();
                }
                mCommandADialog = new CommandADialog(mContext,
                        mIChatView.getDeviceId(), mCommandTypeBean);

                mCommandADialog.setOnConfirmClickListener(new CommandADialog.OnConfirmClickListener() {
                    @Override
                    public void onClick() {
                        // This local model shadows the mICommandModel field, which this path
                        // leaves untouched.
                        ICommandModel mICommandModel = new CommandModelImple();
                        // Sends with an empty parameter. Request decides whether
                        // SEND_COMMAND_SUCCESS goes on to poll the result.
                        mICommandModel.sendCommand(mIChatView.getDeviceId(), mCommandTypeBean.Command, "", mCommandTypeBean.Request, mMVPCallback);
                    }
                });
                mCommandADialog.show(mContext.getSupportFragmentManager(),
                        ResUtil.getString(mCommandTypeBean.Name));
                break;
            case 2:
                if (mCommandBDialog != null) {
                    mCommandBDialog.dismiss();
                }
                mCommandBDialog = new CommandBDialog(mContext,
                        mIChatView.getDeviceId(), mCommandTypeBean, mCommandInfoBean);
                mCommandBDialog.setOnConfirmClickListener(new CommandBDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(String Parameter) {
                        // Lazy creation shared with getCommandResult and getCommandInfo, so
                        // repeated confirms reuse one model.
                        if(mICommandModel==null){
                            mICommandModel = new CommandModelImple();
                        }
                        mICommandModel.sendCommand(mIChatView.getDeviceId(), mCommandTypeBean.Command, Parameter, mCommandTypeBean.Request, mMVPCallback);
                        // Keeps the last sent parameter on the info bean that is handed to
                        // CommandBDialog. The bean may still be null if the info has not
                        // loaded or has no entry for this type.
                        if (mCommandInfoBean != null) {
                            mCommandInfoBean.Parameter = Parameter;
                        }
                    }
                });
                mCommandBDialog.show(mContext.getSupportFragmentManager(),
                        ResUtil.getString(mCommandTypeBean.Name));
                break;
            default:
                break;
        }
    }

    /**
     * The one callback given to every model call in this class. Each case below forwards the
     * outcome to the view.
     */
    MVPCallback mMVPCallback = new MVPCallback() {
        @Override
        public void action(int actionCode, Object... param) {
            switch (actionCode) {
                case GET_CHAT_SUCCESS:
                    mIChatView.refreshChat((ArrayList<ChatBean>) param[0]);
                    break;
                case LOADMORE_CHAT_SUCCESS:
                    mIChatView.loadMoreChat((ArrayList<ChatBean>) param[0]);
                    break;
                case SEND_CHAT_SUCCESS:
                    ChatBean mChatBean = (ChatBean) param[0];
                    mIChatView.refreshChat(mChatBean);
                    break;
                case DEL_CHAT_SUCCESS:
                    // Removes the selected chats locally only after the model reports success.
                    // Matching relies on ChatBean equality, because removeAll uses equals.
                    mIChatView.getChats().removeAll(mIChatView.getDelChats());
                    mIChatView.delChatSuccess();
                    break;
                case CLEAR_CHAT_SUCCESS:
                    mIChatView.getChats().clear();
                    mIChatView.delChatSuccess();
                    break;
                case SHOW_PROGRESS:
                    mIChatView.progress(true);
                    break;
                case HIDE_PROGRESS:
                    mIChatView.progress(false);
                    break;
                case FINISH_REFRESH:
                    mIChatView.finishRefreshAnmi();
                    break;
                case FINISH_LOAD_MORE:
                    mIChatView.finishLoadmoreAnmi();
                    break;
                //-----------------------------------遥控录音
                case CommandPresenter.SEND_COMMAND_SUCCESS:
                    // param[1] is the command's Request flag. If it is true, the result is polled
                    // and the record indicator stays on until a result code or hide-progress
                    // arrives. If it is false, the indicator is turned off at once.
                    if ((boolean) param[1]) {
                        getCommandResult(((CommandRecordBean) param[0]).CommandRecordId);
                    } else {
                        mIChatView.proRecord(false);
                    }
                    break;
                case CommandPresenter.GET_COMMAND_INFO_SUCCESS:
                    @SuppressWarnings("unchecked")
                    HashMap<Integer, CommandInfoBean> commandInfo = (HashMap<Integer, CommandInfoBean>) param[0];
                    // A missing key yields null, which is stored as is. The B-dialog confirm
                    // handler checks for that null before writing Parameter.
                    mIChatView.setCommandInfoBeanA(commandInfo.get(-2));
                    mIChatView.setCommandInfoBeanB(commandInfo.get(-3));
                    break;
                case CommandPresenter.GET_COMMAND_RESULT_SUCCESS:
                    mIChatView.proRecord(false);
                    break;
                case CommandPresenter.GET_COMMAND_RESULT_FAIL:
                    mIChatView.proRecord(false);
                    break;
                // CommandPresenter's progress codes drive proRecord rather than progress, so
                // command traffic shows on the record indicator and not the chat spinner.
                case CommandPresenter.SHOW_PROGRESS:
                    mIChatView.proRecord(true);
                    break;
                case CommandPresenter.HIDE_PROGRESS:
                    mIChatView.proRecord(false);
                    break;
                case SHOW_PRORECORD:
                    mIChatView.proRecord(true);
                    break;
                case HIDE_PRORECORD:
                    mIChatView.proRecord(false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void showMsg(String msg) {
            mIChatView.showToast(msg);
        }
    };

    /**
     * Polls the device for the outcome of the command record returned by SEND_COMMAND_SUCCESS. The
     * reply comes back as GET_COMMAND_RESULT_SUCCESS or GET_COMMAND_RESULT_FAIL.
     */
    public void getCommandResult(int CommandRecordId) {
        if(mICommandModel==null){
            mICommandModel = new CommandModelImple();
        }
        int DeviceID = mIChatView.getDeviceId();
        mICommandModel.getCommandResult(DeviceID, CommandRecordId, mMVPCallback);
    }

    public void getCommandInfo() {
        int DeviceID = mIChatView.getDeviceId();
        if(mICommandModel==null){
            mICommandModel = new CommandModelImple();
        }
        mICommandModel.getCommandInfo(DeviceID, mMVPCallback);
    }

    //---------------------是否管理员
    public void setIsAdmin() {
        // Only a power value of exactly 1 counts as admin; any other value gives false.
        mIChatView.setIsAdmin(mIChatModel.getPower(mIChatView.getDeviceId()) == 1);
    }
}
