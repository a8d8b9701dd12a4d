/*
 * Runs the chat screen's server work for one device at a time: it loads pages of messages, sends
 * voice, photo or text messages, and deletes or clears them, all through WebTask requests. It also
 * answers capability and status questions from the App's cached device and device-model data. Each
 * request method stores its ResultCallback in the shared view field and starts a WebTask tagged
 * with a request code. WebTask reports back through onStart, onSuccess and onFailure with that
 * code, and onSuccess parses the JSON into one of the nested response classes and passes numeric
 * results to the stored callback. The paging anchors firstMessageId and lastMessageId are set by
 * the latest load and moved by older and newer loads, so loadLatestChats is meant to run before
 * paging.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ChatModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.BitmapUtils2;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class ChatModelImple implements ChatModel, WebTask.WebTaskCallback {
    // request codes handed to WebTask and passed back to the callbacks
    private final int LOAD_LATEST = 0;
    /**
     * Value 1 is also the result code sent to the callback for newer messages, whether or not the
     * quiet variant was used.
     */
    private final int LOAD_NEWER = 1;
    private final int LOAD_NEWER_QUIET = 6;
    private final int LOAD_OLDER = 2;
    private final int SEND = 3;
    private final int DELETE = 4;
    private final int CLEAR = 5;
    private DeviceInfoModelImple deviceInfoModel;
    /**
     * Holds the callback of the most recent request only, because every request method overwrites
     * it; a response still pending is delivered to whichever callback was stored last.
     */
    private ResultCallback view;

    /**
     * MessageId of the last element of the latest or newer page, sent as the anchor to
     * Message/DialogNext; it starts at 0.
     */
    private int lastMessageId;
    /**
     * MessageId of the first element of the latest or older page after reversal, sent as the
     * anchor to Message/DialogLast when loading older messages; it starts at 0.
     */
    private int firstMessageId;

    public ChatModelImple() {
        deviceInfoModel = new DeviceInfoModelImple();
    }

    @Override
    public void reduceVoiceCount(int deviceId, int count) {
        // The cached device is updated first and the resulting value is then written to the device
        // database, so both hold the same count; for example, 5 minus 2 stores 3.
        App.getInstance().getDevice(deviceId).VoiceCount -= count;
        App.getInstance().getDeviceDb().updateDeviceField(deviceId, "VoiceCount", App.getInstance().getDevice(deviceId).VoiceCount);
    }

    @Override
    public boolean isVoicePicSupported(int deviceId) {
        int model = App.getInstance().getDevice(deviceId).Model;
        DeviceModelBean deviceModel = App.getInstance().getDeviceModel(model);
        // A model missing from the cache reports the feature as unsupported instead of failing.
        return deviceModel != null ? deviceModel.MVoicePic : false;
    }

    @Override
    public void clearChats(int deviceId, ResultCallback resultCallback) {
        view = resultCallback;
        // The response is handled in the CLEAR branch of onSuccess; onStart reports 6 and a
        // finished or failed request reports 7.
        WebTask webTask = new WebTask("Message/DialogClear", CLEAR);
        webTask.addLoginId();
        webTask.addParam("DeviceId", deviceId);
        webTask.setCallback(this);
        webTask.start();
    }

    @Override
    public void sendChat(int type, int deviceId, String content, int duration, ResultCallback resultCallback) {
        view = resultCallback;

        WebTask webTask = null;
        // Types 1 and 2 treat content as a file path and replace it with the encoded file before
        // sending; type 3 sends the text unchanged.
        switch (type) {
            case 1:
                content = BitmapUtils2.encodeFile(content);
                webTask = new WebTask("Message/SendVoice", SEND);
                break;
            case 2:
                content = BitmapUtils2.encodeFile(content);
                webTask = new WebTask("Message/SendPhoto", SEND);
                break;
            case 3:
                webTask = new WebTask("Message/SendText", SEND);
                break;
        }
        // An unknown type or empty content, including content that is empty after encoding, sends
        // nothing and gives the callback no result.
        if (webTask != null && !TextUtils.isEmpty(content)) {
            webTask.addLoginId();
            webTask.addParam("DeviceId", deviceId);
            webTask.addParam("Content", content);
            // Length carries the duration for every type, text included.
            webTask.addParam("Length", duration);
            webTask.setCallback(this);
            webTask.start();
        }
    }

    @Override
    public void onSuccess(int msgType, String json) {
        if (msgType == LOAD_OLDER) {
            // A new Gson instance with the project's adapter factory is built for each response.
            GetChatModel chatModel = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>())
                    .create().fromJson(json, GetChatModel.class);
            if (chatModel.Code == 0) {
                // Result 8 is sent before any data in every LOAD_OLDER outcome, success or error.
                view.onResult(8);
                if (chatModel.List.size() != 0) {
                    // Reversing puts the element recorded as firstMessageId at index 0, so the
                    // next older request is anchored on it.
                    Collections.reverse(chatModel.List);
                    view.onResult(2, chatModel.List);
                    firstMessageId = chatModel.List.get(0).MessageId;
                }
                if (!chatModel.Next) {
                    // When the server reports no further page, the notice goes through showError
                    // even though the load succeeded.
                    view.showError(ResourceUtils.getStringById(R.string.chat_message_no_more));
                }
            } else {
                view.onResult(8);
                // Code -1 with system_error or parameter_error stays silent; any other error shows
                // its message, and code -2 also logs out. For example, -1 with system_error shows
                // nothing, -1 with another message shows it, and -2 shows it and logs out.
                if (chatModel.Code != -1 || (!chatModel.Message.equals("system_error") && !chatModel.Message.equals("parameter_error"))) {
                    view.showError(ResourceUtils.getStringByNameOrKey(chatModel.Message));
                    if (chatModel.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }
        } else if (msgType == LOAD_LATEST) {
            GetChatModel chatModel = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>())
                    .create().fromJson(json, GetChatModel.class);
            if (chatModel.Code == 0) {
                Collections.reverse(chatModel.List);
                // Unlike the older branch, result 0 is sent even for an empty list, while the
                // anchors change only when the list has elements, so earlier anchors stay.
                view.onResult(0, chatModel.List);
                view.onResult(9);
                if (chatModel.List.size() != 0) {
                    firstMessageId = chatModel.List.get(0).MessageId;
                    lastMessageId = chatModel.List.get(chatModel.List.size() - 1).MessageId;
                }
            } else {
                view.onResult(9);
                if (chatModel.Code != -1 || (!chatModel.Message.equals("system_error") && !chatModel.Message.equals("parameter_error"))) {
                    view.showError(ResourceUtils.getStringByNameOrKey(chatModel.Message));
                    if (chatModel.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }
        } else if (msgType == LOAD_NEWER || msgType == LOAD_NEWER_QUIET) {
            GetChatModel chatModel = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>())
                    .create().fromJson(json, GetChatModel.class);
            if (chatModel.Code == 0) {
                view.onResult(9);
                if (chatModel.List.size() != 0) {
                    // Both normal and quiet loads report with code 1, so the callback cannot tell
                    // them apart; the quiet flag only suppresses the no-more notice below.
                    view.onResult(LOAD_NEWER, chatModel.List);
                    lastMessageId = chatModel.List.get(chatModel.List.size() - 1).MessageId;
                }
                if (!chatModel.Next && msgType != LOAD_NEWER_QUIET) {
                    view.showError(ResourceUtils.getStringById(R.string.chat_refresh_no_more));
                }
            } else {
                view.onResult(9);
                if (chatModel.Code != -1 || (!chatModel.Message.equals("system_error") && !chatModel.Message.equals("parameter_error"))) {
                    view.showError(ResourceUtils.getStringByNameOrKey(chatModel.Message));
                    if (chatModel.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }
        } else if (msgType == SEND) {
            SendChatModel sendChatModel = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>())
                    .create().fromJson(json, SendChatModel.class);
            if (sendChatModel.Code == 0) {
                // A successful send reports only result 3 with the returned Dialog; result 9 is
                // sent only on failure.
                view.onResult(3, sendChatModel.Dialog);
            } else {
                view.onResult(9);
                if (sendChatModel.Code != -1 || (!sendChatModel.Message.equals("system_error") && !sendChatModel.Message.equals("parameter_error"))) {
                    view.showError(ResourceUtils.getStringByNameOrKey(sendChatModel.Message));
                    if (sendChatModel.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }
        } else if (msgType == DELETE) {
            DelChatModel delChatModel = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>())
                    .create().fromJson(json, DelChatModel.class);
            if (delChatModel.Code == 0) {
                view.onResult(DELETE);
            } else {
                // generic server errors end the handling without any feedback
                if (delChatModel.Code == -1 && (delChatModel.Message.equals("system_error") || delChatModel.Message.equals("parameter_error"))) {
                    return;
                }
                view.showError(ResourceUtils.getStringByNameOrKey(delChatModel.Message));
                if (delChatModel.Code == -2) {
                    App.getInstance().logout();
                }
            }
            // Reached after success or a shown error, closing the 6 sent from onStart; the return
            // above skips it.
            view.onResult(7);
        } else if (msgType == CLEAR) {
            DelChatModel delChatModel = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>())
                    .create().fromJson(json, DelChatModel.class);
            if (delChatModel.Code == 0) {
                view.onResult(CLEAR);
                // The success notice is delivered through showError.
                view.showError(ResourceUtils.getStringById(R.string.chat_refresh_success));
            } else {
                if (delChatModel.Code == -1 && (delChatModel.Message.equals("system_error") || delChatModel.Message.equals("parameter_error"))) {
                    return;
                }
                view.showError(ResourceUtils.getStringByNameOrKey(delChatModel.Message));
                if (delChatModel.Code == -2) {
                    App.getInstance().logout();
                }
            }
            view.onResult(7);
        }
    }

    @Override
    public boolean isVoiceTextSupported(int deviceId) {
        int model = App.getInstance().getDevice(deviceId).Model;
        DeviceModelBean deviceModel = App.getInstance().getDeviceModel(model);
        return deviceModel != null ? deviceModel.MVoiceText : false;
    }

    @Override
    public void onFailure(int msgType) {
        // The literals 1 and 2 equal LOAD_NEWER and LOAD_OLDER; failures of LOAD_LATEST,
        // LOAD_NEWER_QUIET and SEND send nothing to the callback.
        if (msgType == 1) {
            view.onResult(9);
        } else if (msgType == 2) {
            view.onResult(8);
        } else if (msgType == DELETE) {
            view.onResult(7);
        } else if (msgType == CLEAR) {
            view.onResult(7);
        }
    }

    @Override
    public void onStart(int msgType) {
        // Only delete and clear report a start, with result 6.
        if (msgType == DELETE) {
            view.onResult(6);
        } else if (msgType == CLEAR) {
            view.onResult(6);
        }
    }

    @Override
    public boolean isRecordSupported(int deviceId) {
        int model = App.getInstance().getDevice(deviceId).Model;
        DeviceModelBean deviceModel = App.getInstance().getDeviceModel(model);
        return deviceModel != null ? deviceModel.MRecord : false;
    }

    @Override
    public void deleteChats(ArrayList<ChatBean> chatBeen, ResultCallback resultCallback) {
        view = resultCallback;
        // Builds a comma-separated id list; ids 12 and 15 give "12,15," and the trailing comma is
        // cut below to "12,15".
        String str = "";
        for (ChatBean b : chatBeen) {
            str += String.valueOf(b.MessageId) + ",";
        }
        // An empty selection reports DELETE at once with no request, so neither 6 nor 7 is sent.
        if (TextUtils.isEmpty(str)) {
            resultCallback.onResult(DELETE);
            return;
        }
        str = str.substring(0, str.length() - 1);
        WebTask webTask = new WebTask("Message/BatchDel", DELETE);
        webTask.addLoginId();
        webTask.addParam("DeviceId", 0);
        webTask.addParam("MessageId", str);
        webTask.setCallback(this);
        webTask.start();
    }

    @Override
    public boolean isVoiceSupported(int deviceId) {
        int model = App.getInstance().getDevice(deviceId).Model;
        DeviceModelBean deviceModel = App.getInstance().getDeviceModel(model);
        return deviceModel != null ? deviceModel.MVoice : false;
    }

    @Override
    public CommandTypeBean getCommand(int deviceId, int commandType) {
        DeviceBean deviceBean = App.getInstance().getDevice(deviceId);
        DeviceModelBean deviceModel = App.getInstance().getDeviceModel(deviceBean.Model);
        if (deviceModel != null) {
            // Returns the first command whose id matches, or null when none matches or the model
            // is unknown.
            for (CommandTypeBean commandTypeBean : deviceModel.CommandType) {
                if (commandTypeBean.CommandTypeId == commandType) {
                    return commandTypeBean;
                }
            }
        }
        return null;
    }

    @Override
    public void loadOlderChats(int deviceId, ResultCallback resultCallback) {
        view = resultCallback;
        WebTask webTask = new WebTask("Message/DialogLast", LOAD_OLDER);
        webTask.addLoginId();
        webTask.addParam("DeviceId", deviceId);
        // Anchors on the stored firstMessageId, which is 0 until a load has recorded one.
        webTask.addParam("MessageId", firstMessageId);
        // Every page request asks for 25 messages.
        webTask.addParam("Count", 25);
        webTask.addParam("SetIsRead", Boolean.FALSE);
        webTask.setCallback(this);
        webTask.start();
    }

    @Override
    public void loadLatestChats(int deviceId, int commandType, ResultCallback resultCallback) {
        view = resultCallback;
        WebTask webTask = new WebTask("Message/DialogLast", LOAD_LATEST);
        webTask.addLoginId();
        webTask.addParam("DeviceId", deviceId);
        // Uses 0 as the anchor instead of a stored id, and the response resets both anchors.
        webTask.addParam("MessageId", 0);
        webTask.addParam("Count", 25);
        webTask.addParam("SetIsRead", Boolean.FALSE);
        webTask.setCallback(this);
        webTask.start();
        // Also refreshes the device record with no callback, alongside the chat request.
        deviceInfoModel.refreshDevice(deviceId, null);
    }

    @Override
    public void loadNewerChats(int deviceId, boolean isQuiet, ResultCallback resultCallback) {
        view = resultCallback;
        // The quiet flag changes only the request code, which suppresses the no-more notice on
        // success.
        WebTask webTask = new WebTask("Message/DialogNext", isQuiet ? LOAD_NEWER_QUIET : LOAD_NEWER);
        webTask.addLoginId();
        webTask.addParam("DeviceId", deviceId);
        webTask.addParam("MessageId", lastMessageId);
        webTask.addParam("Count", 25);
        webTask.addParam("SetIsRead", Boolean.FALSE);
        webTask.setCallback(this);
        webTask.start();
    }

    @Override
    public int getPower(int deviceId) {
        // Reads through the device map with a cast, unlike the other getters, which use getDevice.
        return ((DeviceBean) App.getInstance().getDeviceMap().get(deviceId)).Power;
    }

    @Override
    public String getChatName(int deviceId) {
        return App.getInstance().getDevice(deviceId).Name;
    }

    @Override
    public int getVoiceCount(int deviceId) {
        return App.getInstance().getDevice(deviceId).VoiceCount;
    }

    /**
     * Response shape shared by delete and clear, which carries only a status code and a message
     * key.
     */
    public class DelChatModel implements Serializable {
        public int Code;
        public String Message;
    }

    /**
     * Response shape for a page of messages; Next reports whether the server has more in the
     * requested direction.
     */
    public class GetChatModel implements Serializable {
        public ArrayList<ChatBean> List;
        public int Code;
        public String Message;
        public boolean Next;
    }

    /**
     * Response shape for a send; Dialog is the stored message passed to the callback with result
     * 3.
     */
    class SendChatModel implements Serializable {
        int Code;
        ChatBean Dialog;
        String Message;
    }

}
