/*
 * Loads, pages, searches and deletes the user's alarm messages, keeping the fetched messages in
 * one cached list. Every request is a WebTask whose request code names the operation. This object
 * is the shared callback for all of them and dispatches on that code in onStart, onSuccess and
 * onFailure. The paging anchors, a max and a min message id, are stored in AppPreferences after
 * loads so that loadNewer and loadOlder can continue from them. Results go to the ResultCallback
 * held in view as integer codes, some with a list and a flag.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MsgModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CheckTask;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class AlarmModelImple implements MsgModel, WebTask.WebTaskCallback {

    /**
     * Request codes. The three callback methods branch on them, so each value must be distinct.
     */
    private final int typeLatest = 0;
    private final int typeNewer = 1;
    private final int typeOlder = 2;

    private final int typeDelete = 3;
    private final int typeDeleteBatch = 4;
    private final int typeClearAll = 5;

    /**
     * Cache of loaded messages. Newer pages are inserted at index 0 and older pages are appended,
     * so the list keeps the order the server returns.
     */
    ArrayList<MsgBean> messages = new ArrayList<>();

    /**
     * Callback of the most recent call. Every public method overwrites it, so a response is
     * reported to whichever callback was set last.
     */
    private ResultCallback view;

    /**
     * delete batch by ids
     */
    @Override
    public void deleteMsgs(ArrayList<MsgBean> bn, ResultCallback callback) {
        this.view = callback;

        // Builds a comma-separated id list. For example, ids 12 and 15 give "12,15," which becomes
        // "12,15" after the trailing comma is cut.
        String ids = "";

        for (MsgBean index : bn) {
            ids += String.valueOf(index.MessageId) + ",";
        }

        // An empty selection sends no request and reports 4 directly.
        if (TextUtils.isEmpty(ids)) {
            callback.onResult(4);
            return;
        }

        ids = ids.substring(0, ids.length() - 1);

        WebTask task = new WebTask("Message/BatchDel", typeDeleteBatch);
        task.addLoginId();
        // Batch deletion always sends DeviceId 0 rather than a per-message device.
        task.addParam("DeviceId", 0);
        task.addParam("MessageId", ids);
        task.setCallback(this);
        task.start();
    }

    /**
     * delete single msg
     */
    @Override
    public void deleteMsg(MsgBean bean, ResultCallback callback) {
        this.view = callback;

        WebTask task = new WebTask("Message/Del", typeDelete);
        task.addLoginId();
        task.addParam("DeviceId", bean.DeviceId);
        task.addParam("MessageId", bean.MessageId);
        task.setCallback(this);
        task.start();
    }

    @Override
    public void loadNewer(String key, int start, ResultCallback callback) {
        this.view = callback;

        // The key "Empty" skips the request and reports an empty list with the flag set, as
        // loadLatest does.
        if (!"Empty".equals(key)) {
            WebTask task = new WebTask("Message/UserNext", typeNewer);
            task.addLoginId();
            task.addParam("MessageType", key);
            // Anchors on the stored max id from the last latest or newer load; Count is the
            // caller's start value.
            task.addParam("MessageId",
                    AppPreferences.getInstance().getInt(AppPreferences.maxMsgIdKey));
            task.addParam("Count", start);
            task.setCallback(this);
            task.start();
        } else {
            callback.onResult(0, new ArrayList<>(), true);
        }
    }

    @Override
    public void loadLatest(String key, int start, ResultCallback callback) {
        this.view = callback;

        if (!"Empty".equals(key)) {
            WebTask task = new WebTask("Message/UserLast", typeLatest);
            task.addLoginId();
            task.addParam("MessageType", key);
            // Sends no anchor id (0), unlike loadNewer and loadOlder.
            task.addParam("MessageId", 0);
            task.addParam("Count", start);
            task.setCallback(this);
            task.start();
        } else {
            callback.onResult(0, new ArrayList<>(), true);
        }
    }

    @Override
    public void loadOlder(String key, ResultCallback callback) {
        this.view = callback;

        if (!"Empty".equals(key)) {
            // Uses the same endpoint as loadLatest, but anchored at the stored min id with a fixed
            // page of 25. The typeOlder code routes the reply to the append branch.
            WebTask task = new WebTask("Message/UserLast", typeOlder);
            task.addLoginId();
            task.addParam("MessageType", key);
            task.addParam("MessageId",
                    AppPreferences.getInstance().getInt(AppPreferences.minMsgIdKey));
            task.addParam("Count", 25);
            task.setCallback(this);
            task.start();
        } else {
            // Reports under code 1, the code used for older pages.
            callback.onResult(1, new ArrayList<>(), true);
        }
    }

    @Override
    public void searchByDeviceName(final String key, final ResultCallback callback) {

        view = callback;

        // Filled by runCheck and handed to the callback only if the check returned true.
        final ArrayList<MsgBean> result = new ArrayList<>();

        CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
            @Override
            public boolean runCheck() {
                // Matches cached messages by a case-insensitive substring of their device name;
                // for example, key "car" matches "My Car". Messages whose device is unknown are
                // skipped. Any exception makes runCheck return false, and then no result is
                // reported.
                try {
                    if (messages != null) {
                        for (MsgBean msg : messages) {
                            DeviceBean device = App.getInstance().getDevice(msg.DeviceId);
                            if (device == null) continue;
                            if (device.Name.toUpperCase().contains(key.toUpperCase())) {
                                result.add(msg);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            public void onResult(boolean checkOK) {
                if (checkOK) {
                    callback.onResult(2, result, false);
                }
            }

            @Override
            public void onCancel() {
            }
        }).start();
    }

    /**
     * clear all msgs
     */
    @Override
    public void clearAll(ResultCallback callback) {
        this.view = callback;

        WebTask task = new WebTask("Message/UserClear", typeClearAll);
        task.addLoginId();
        task.setCallback(this);
        task.start();
    }

    @Override
    public void onStart(int requestCode) {
        // Loads give no start signal. The three delete kinds all report 6, and each of their
        // completion paths later reports 7.
        if (requestCode == typeLatest || requestCode == typeNewer || requestCode == typeOlder) return;
        if (requestCode == typeDelete) {
            view.onResult(6);
        } else if (requestCode == typeDeleteBatch) {
            view.onResult(6);
        } else if (requestCode == typeClearAll) {
            view.onResult(6);
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        if (requestCode == typeLatest) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            GetMsgModel model = gson.fromJson(response, GetMsgModel.class);
            // Replaces the cache and reports with flag true. It then records the first entry's id
            // as max and the last entry's id as min; for example, ids 120, 110, 95 store max 120
            // and min 95. An empty list leaves both anchors unchanged.
            if (model.Code == 0) {
                messages.clear();
                messages.addAll(model.List);

                view.onResult(0, model.List, true);

                if (model.List.size() != 0) {
                    AppPreferences.getInstance().putInt2(AppPreferences.maxMsgIdKey,
                            model.List.get(0).MessageId);
                    AppPreferences.getInstance().putInt2(AppPreferences.minMsgIdKey,
                            model.List.get(model.List.size() - 1).MessageId);
                }
            } else {
                // Generic server errors (-1 with system_error or parameter_error) return silently,
                // and -2 also logs out; the same rule recurs in every branch below. A failed
                // latest load reports no result code.
                if (model.Code == -1 &&
                        (model.Message.equals("system_error") || model.Message.equals("parameter_error")))
                    return;
                view.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) {
                    App.getInstance().logout();
                }
            }
        } else if (requestCode == typeNewer) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            GetMsgModel model = gson.fromJson(response, GetMsgModel.class);
            if (model.Code == 0) {
                // Newer messages go in front of the cache and only the max anchor moves. When Next
                // is false, the no-more-data notice is shown even if this page had entries.
                messages.addAll(0, model.List);

                view.onResult(0, model.List, false);
                if (model.List.size() != 0) {
                    AppPreferences.getInstance().putInt2(AppPreferences.maxMsgIdKey,
                            model.List.get(0).MessageId);
                }

                if (!model.Next) {
                    view.showError(ResourceUtils.getStringById(R.string.no_more_date));
                }
            } else {
                // Failed newer loads report 8 before the error-message filter, so the view learns
                // the load ended even when the message is suppressed.
                view.onResult(8);
                if (model.Code == -1 &&
                        (model.Message.equals("system_error") || model.Message.equals("parameter_error")))
                    return;
                view.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) {
                    App.getInstance().logout();
                }
            }
        } else if (requestCode == typeOlder) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            GetMsgModel model = gson.fromJson(response, GetMsgModel.class);
            if (model.Code == 0) {
                // Older messages are appended and only the min anchor moves. The no-more notice
                // appears only when the page is empty and Next is false.
                messages.addAll(model.List);

                view.onResult(1, model.List, false);
                if (model.List.size() != 0) {
                    AppPreferences.getInstance().putInt2(AppPreferences.minMsgIdKey,
                            model.List.get(model.List.size() - 1).MessageId);
                }
                else if (!model.Next) {
                    view.showError(ResourceUtils.getStringById(R.string.ms_no_more_data));
                }
            } else {
                // Failed older loads report 9, mirroring code 8 for newer loads.
                view.onResult(9);
                if (model.Code == -1 &&
                        (model.Message.equals("system_error") || model.Message.equals("parameter_error")))
                    return;
                view.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) {
                    App.getInstance().logout();
                }
            }
        } else if (requestCode == typeDelete) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            DelMsgModel model = gson.fromJson(response, DelMsgModel.class);
            // Success reports 3, shows the deletion notice, then reports 7.
            if (model.Code == 0) {
                view.onResult(3);
                view.showError(ResourceUtils.getStringById(R.string.tg_deletion_success));
                view.onResult(7);
            } else {
                view.onResult(7);
                if (model.Code == -1 &&
                        (model.Message.equals("system_error") || model.Message.equals("parameter_error")))
                    return;
                view.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) {
                    App.getInstance().logout();
                }
            }
        } else if (requestCode == typeDeleteBatch) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            DelMsgModel model = gson.fromJson(response, DelMsgModel.class);
            if (model.Code == 0) {
                // Same sequence as single deletion, but with 4 as the success code.
                view.onResult(4);
                view.showError(ResourceUtils.getStringById(R.string.tg_deletion_success));
                view.onResult(7);
            } else {
                view.onResult(7);
                if (model.Code == -1 &&
                        (model.Message.equals("system_error") || model.Message.equals("parameter_error")))
                    return;
                view.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) {
                    App.getInstance().logout();
                }
            }
        } else if (requestCode == typeClearAll) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            DelMsgModel model = gson.fromJson(response, DelMsgModel.class);
            if (model.Code == 0) {
                // An empty list with flag true is reported before the cache is cleared, followed
                // by 5, the notice, and 7.
                view.onResult(0, new ArrayList<>(), true);
                messages.clear();

                view.onResult(5);
                view.showError(ResourceUtils.getStringById(R.string.tg_deletion_success));
                view.onResult(7);
            } else {
                view.onResult(7);
                if (model.Code == -1 &&
                        (model.Message.equals("system_error") || model.Message.equals("parameter_error")))
                    return;
                view.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) {
                    App.getInstance().logout();
                }
            }
        }
    }

    @Override
    public void onFailure(int requestCode) {
        // Transport failures report 8 for newer loads, 9 for older loads and 7 for any deletion. A
        // failed latest load reports nothing.
        if (requestCode == typeNewer) {
            view.onResult(8);
        } else if (requestCode == typeOlder) {
            view.onResult(9);
        } else if (requestCode == typeDelete) {
            view.onResult(7);
        } else if (requestCode == typeDeleteBatch) {
            view.onResult(7);
        } else if (requestCode == typeClearAll) {
            view.onResult(7);
        }
    }

    @Override
    public ArrayList<MsgBean> getMsgList() {
        return messages;
    }

    /**
     * Gson target for paged responses; when Next is false, the branches above show a no-more-data
     * notice.
     */
    class GetMsgModel implements Serializable {
        int Code;
        String Message;
        ArrayList<MsgBean> List;
        boolean Next;
    }

    /**
     * Gson target for delete and clear responses, which carry only Code and Message.
     */
    class DelMsgModel implements Serializable {
        int Code;
        String Message;
    }
}
