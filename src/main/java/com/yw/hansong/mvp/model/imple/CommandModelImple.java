/*
 * Sends device commands to the server and follows up on their results, reporting each stage to a
 * ResultCallback as integer codes. submitCommand and sendCommand each post one Command/Send
 * request; they differ in the codes they emit, and only submitCommand honours the cancelled flag.
 * loadCommandInfo fetches command info into a map keyed by type. Two CheckTask pollers query
 * Command/Result in blocking loops: ResultPollTask, started by pollCommandResult with up to ten
 * tries and stoppable through cancelRequests, and ShortResultPollTask, started by
 * checkCommandResult with three tries. Their replies are posted through handler, and pollDoneCode
 * written into a poller's count marks that an answer was handled.
 */
package com.yw.hansong.mvp.model.imple;

import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.WiFiSResultBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandRecordBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.CommandModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ByteUtils;
import com.yw.hansong.utils.CheckTask;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommandModelImple implements CommandModel {
    /**
     * Codes sent are 1048594 when the request starts and 1048595 when it ends in a server error or
     * network failure. On success the view gets either the Wi-Fi list parsed from a non-empty
     * ResponseData (1048585) or the bare record (1048593), both with handAdd.
     */
    @Override
    public void submitCommand(int deviceId, String command, String parameter, final boolean hasRefreshBtn, final boolean handAdd, final ResultCallback view) {
        // Reset here so a cancelRequests from an earlier screen does not drop this send's response;
        // cancelRequests after this point does drop it.
        cancelled = false;

        // Mode 4 comes back to every callback, and onSuccess and onFailure act only on that mode.
        WebTask task = new WebTask("Command/Send", 4);
        task.addLoginId();
        task.addParam("DeviceId", deviceId);
        task.addParam("Command", command);
        task.addParam("Parameter", parameter);
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int mode) {
                view.onResult(1048594);
            }

            @Override
            public void onSuccess(int mode, String response) {
                // Skipped once cancelRequests has set cancelled, so a response arriving after the view
                // is torn down is not delivered to it.
                if (mode == 4 && !cancelled) {
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory()).create();
                    SendCommandModel result = gson.fromJson(response, SendCommandModel.class);

                    if (result.Code == 0) {
                        if (!TextUtils.isEmpty(result.CommandRecord.ResponseData)) {
                            view.onResult(1048585, parseWifiList(result.CommandRecord.ResponseData), handAdd);
                        } else {
                            view.onResult(1048593, result.CommandRecord, handAdd);
                        }
                        // With handAdd false, the server's Message is also shown and 1048595 is
                        // sent straight away, the same code that the error and failure paths end
                        // with.
                        if (!handAdd) {
                            view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
                            view.onResult(1048595);
                        }

                        // These are the same two codes that checkCommandResult sends before it
                        // starts polling.
                        if (hasRefreshBtn) {
                            view.onResult(1048583);
                            view.onResult(1048579);
                        }
                    } else {
                        view.onResult(1048595);

                        // The empty branch keeps Code -1 with system_error or parameter_error
                        // silent. Message must be non-null whenever Code is non-zero, or equals
                        // throws a NullPointerException.
                        if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

                        } else {
                            view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
                            if (result.Code == -2) {
                                App.getInstance().logout();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int mode) {
                if (mode == 4) {
                    view.onResult(1048595);
                }
            }
        });
        task.start();
    }

    /**
     * Differs from submitCommand: replies are delivered even after cancelRequests, the record goes
     * out as 1048578 without Wi-Fi parsing, and the request is bracketed by 1048583 and 1048584.
     */
    @Override
    public void sendCommand(int deviceId, String command, String parameter, final boolean handAdd, final ResultCallback view) {
        WebTask task = new WebTask("Command/Send", 0);
        task.addLoginId();
        task.addParam("DeviceId", deviceId);
        task.addParam("Command", command);
        task.addParam("Parameter", parameter);
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int mode) {
                // The try stops an exception thrown by the view at start from escaping into
                // WebTask.
                try {
                    view.onResult(1048583);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int mode, String response) {
                if (mode == 0) {
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory()).create();
                    SendCommandModel result = gson.fromJson(response, SendCommandModel.class);

                    if (result.Code == 0) {
                        view.onResult(1048578, result.CommandRecord, handAdd);
                        if (!handAdd) {
                            view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
                            view.onResult(1048584);
                        }
                    } else {
                        view.onResult(1048584);

                        // Same error rule as submitCommand: -1 with system_error or
                        // parameter_error is silent, -2 logs out.
                        if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

                        } else {
                            view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
                            if (result.Code == -2) {
                                App.getInstance().logout();
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(int mode) {
                if (mode == 0) {
                    view.onResult(1048584);
                }
            }
        });
        task.start();
    }

    /**
     * Both codes are sent synchronously before polling begins. The CheckTask is not stored in
     * pollTask, so cancelRequests cannot stop it, and it does not replace a running
     * ResultPollTask.
     */
    @Override
    public void checkCommandResult(int deviceId, int commandRecordId, ResultCallback view) {
        view.onResult(1048583);
        view.onResult(1048579);

        CheckTask task = CheckTask.create()
                .setListener(new ShortResultPollTask(this, deviceId, commandRecordId, view));
        task.start();
    }

    /**
     * Unlike the send methods, onSuccess and onFailure here do not look at mode.
     */
    @Override
    public void loadCommandInfo(int deviceId, final ResultCallback view) {
        WebTask task = new WebTask("Command/Info", 1);
        task.addLoginId();
        task.addParam("DeviceId", deviceId);
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int mode) {

            }

            @Override
            public void onSuccess(int mode, String response) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory()).create();
                GetCommandInfoModel result = gson.fromJson(response, GetCommandInfoModel.class);

                if (result.Code == 0) {
                    // The map is keyed by CommandTypeId, so a duplicate id keeps the later bean,
                    // and an empty List gives an empty map.
                    HashMap map = new HashMap<>();
                    for (CommandInfoBean bean : result.List) {
                        map.put(bean.CommandTypeId, bean);
                    }
                    view.onResult(1048580, map);
                } else {
                    view.onResult(1048584);

                    if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

                    } else {
                        view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
                        if (result.Code == -2) {
                            App.getInstance().logout();
                        }
                    }

                }
            }

            @Override
            public void onFailure(int mode) {
                view.onResult(1048584);
            }
        });
        task.start();
    }

    /**
     * Only one ResultPollTask is kept in pollTask, and an older one is cancelled before the new
     * one starts. cancelled is cleared only by submitCommand, so after cancelRequests this poll
     * ends at its first check, 5 s in, unless submitCommand ran in between.
     */
    @Override
    public void pollCommandResult(int deviceId, int commandResultId, ResultCallback view) {
        view.onResult(1048594);

        //检查result直到超时
        if (pollTask != null) {
            pollTask.cancel(true);
            pollTask = null;
        }

        pollTask = CheckTask.create();
        pollTask.setListener(new ResultPollTask(this, view, deviceId, commandResultId)).start();
    }

    @Override
    public void cancelRequests() {
        // Read by submitCommand's response handler and after every sleep in ResultPollTask.
        cancelled = true;

        if (pollTask != null) {
            pollTask.cancel(true);
        }
    }

    /**
     * Returns null when App has no model for the device's Model id; otherwise it returns that
     * model's CommandType list.
     */
    @Override
    public ArrayList<CommandTypeBean> getCommandTypes(int deviceId) {
        int modelId = App.getInstance().getDevice(deviceId).Model;
        if (App.getInstance().getDeviceModel(modelId) == null) {
            return null;
        }
        return App.getInstance().getDeviceModel(modelId).CommandType;
    }

    /**
     * Each poll task keeps its own count; a new runCheck resets it to 0.
     */
    CheckTask pollTask;
    int pollCount;
    /**
     * 20 is above both loop limits (10 and 3). Writing it into a poller's pollCount therefore ends
     * that poller's while loop at the next test and makes runCheck return true. The reply
     * callbacks also test for it, to drop answers that arrive after the first one.
     */
    final int pollDoneCode = 20;
    boolean cancelled;

    private final int stateIdle = 0;
    private final int stateRunning = 1;
    private final int stateWaiting = 2;
    private final int stateFinished = 3;
    private final int stateTimeout = 4;

    /**
     * runCheck blocks, sleeping 5 s before each of at most 10 Command/Result requests, which is
     * about 50 s in all. Each reply is handled by ResultPollCallback, which posts its outcome
     * through the owner's handler.
     */
    class ResultPollTask implements CheckTask.CheckTaskListener {
        final CommandModelImple owner;
        final ResultCallback view;
        final int deviceId;
        final int commandResultId;
        /**
         * This is volatile because SuccessRunnable writes it on the handler's thread while
         * runCheck reads it in its loop.
         */
        volatile int pollCount;

        ResultPollTask(CommandModelImple owner, ResultCallback view, int deviceId, int commandResultId) {
            this.owner = owner;
            this.view = view;
            this.deviceId = deviceId;
            this.commandResultId = commandResultId;
        }

        @Override
        public boolean runCheck() {
            pollCount = 0;

            // If SuccessRunnable sets 20 during the third sleep, the third request is still sent.
            // The test 20 < 10 then fails and runCheck returns true.
            while (pollCount < 10) {
                pollCount++;
                try {
                    Thread.sleep(5 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt ends polling with true, the same value a handled answer gives,
                    // so onResult shows no network error.
                    return true;
                }

                // Checked only after each sleep, so a cancelRequests takes up to 5 s to take
                // effect here.
                if (cancelled) {
                    pollCount = pollDoneCode;
                    view.onResult(1048595);
                    view.onResult(1048584);
                    return true;
                }

                WebTask task = new WebTask("Command/Result", 2);
                task.addLoginId();
                task.addParam("DeviceID", deviceId);
                task.addParam("CommandRecordId", commandResultId);
                // Requests are not awaited, so replies may arrive after later sleeps have begun
                // and in any order.
                task.setCallback(new ResultPollCallback(this));
                task.start();
            }

            // Returns false when all 10 tries pass without an answer being handled.
            return pollCount == pollDoneCode;
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onResult(boolean isSuccess) {
            // false means no answer was handled, so the view gets the network error; pollTask is
            // cancelled either way.
            if (!isSuccess) {
                view.onResult(1048595);
                view.onResult(1048584);
                view.showError(App.getInstance().getString(R.string.network_connect_error));
            }

            pollTask.cancel(true);
        }

        class ResultPollCallback implements WebTask.WebTaskCallback {
            final ResultPollTask poll;

            ResultPollCallback(ResultPollTask poll) {
                this.poll = poll;
            }

            @Override
            public void onStart(int mode) {

            }

            @Override
            public void onSuccess(int mode, String response) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory()).create();
                GetCommandResultModel result = gson.fromJson(response, GetCommandResultModel.class);

                // Code 0 with Response false posts nothing, so the loop keeps polling.
                if (result.Code == 0) {
                    if (result.CommandRecord.Response) {
                        // This is tested on the reply's thread before posting, so only replies
                        // that arrive after SuccessRunnable has run are dropped.
                        if (poll.pollCount == pollDoneCode) {
                            return;
                        }
                        poll.owner.handler.post(new SuccessRunnable(this, result));
                    }
                } else {
                    // Server errors are posted without the pollDoneCode test.
                    poll.owner.handler.post(new FailureRunnable(this, result));
                }
            }

            @Override
            public void onFailure(int mode) {
                // A failed request only updates the view, and polling continues.
                poll.owner.handler.post(new NetworkErrorRunnable(this));
            }

            class SuccessRunnable implements Runnable {
                final ResultPollCallback callback;
                final GetCommandResultModel result;

                SuccessRunnable(ResultPollCallback callback, GetCommandResultModel result) {
                    this.callback = callback;
                    this.result = result;
                }

                @Override
                public void run() {
                    // Set first, so that the loop stops and later replies are dropped.
                    callback.poll.pollCount = pollDoneCode;
                    // Unlike in submitCommand, this 1048585 carries no handAdd argument.
                    callback.poll.view.onResult(1048585, callback.poll.owner.parseWifiList(result.CommandRecord.ResponseData));
                    callback.poll.view.onResult(1048595);
                    callback.poll.view.onResult(1048584);
                    // The reply itself is the Wi-Fi list shown above, so only its success is told.
                    callback.poll.view.showError(ResourceUtils.getStringById(R.string.succeed));
                }
            }

            class FailureRunnable implements Runnable {
                final ResultPollCallback callback;
                final GetCommandResultModel result;

                FailureRunnable(ResultPollCallback callback, GetCommandResultModel result) {
                    this.callback = callback;
                    this.result = result;
                }

                @Override
                public void run() {
                    callback.poll.view.onResult(1048595);
                    callback.poll.view.onResult(1048584);
                    callback.poll.view.onResult(1048592);

                    // These two messages and -2 stop polling through cancelRequests. Any other code
                    // only updates the view, and polling continues.
                    if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {
                        callback.poll.owner.cancelRequests();
                    } else if (result.Code == -2) {
                        callback.poll.view.showError(ResourceUtils.getStringByNameOrKey(result.Message));

                        callback.poll.owner.cancelRequests();
                        App.getInstance().logout();
                    }

                }
            }

            class NetworkErrorRunnable implements Runnable {
                final ResultPollCallback callback;

                NetworkErrorRunnable(ResultPollCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void run() {
                    callback.poll.view.onResult(1048595);
                    callback.poll.view.onResult(1048584);
                }
            }

        }

    }

    Handler handler = new Handler();

    /**
     * Three tries, each made of a 3 s wait, a Command/Result request and a 2 s wait, about 15 s in
     * all. It never reads cancelled.
     */
    class ShortResultPollTask implements CheckTask.CheckTaskListener {
        final CommandModelImple owner;
        final int deviceId;
        final int commandRecordId;
        final ResultCallback view;
        volatile int pollCount;

        ShortResultPollTask(CommandModelImple owner, int deviceId, int commandRecordId, ResultCallback view) {
            this.owner = owner;
            this.deviceId = deviceId;
            this.commandRecordId = commandRecordId;
            this.view = view;
        }

        @Override
        public boolean runCheck() {
            pollCount = 0;

            while (pollCount < 3) {
                pollCount++;
                try {
                    Thread.sleep(3 * 1000);
                } catch (InterruptedException e) {
                    // Interrupts are only logged, and the loop goes on with its tries.
                    e.printStackTrace();
                }

                WebTask task = new WebTask("Command/Result", 2);
                task.addLoginId();
                task.addParam("DeviceID", deviceId);
                task.addParam("CommandRecordId", commandRecordId);
                task.setCallback(new ShortResultCallback(this));
                task.start();

                try {
                    Thread.sleep(2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // true only if ShortSuccessRunnable set pollCount to 20 during the run, for example
            // during the second try's waits. Otherwise it is false after the three tries.
            return pollCount == pollDoneCode;
        }

        @Override
        public void onCancel() {

        }

        /**
         * Unlike ResultPollTask.onResult, this cancels nothing.
         */
        @Override
        public void onResult(boolean isSuccess) {
            if (!isSuccess) {
                view.onResult(1048584);
                view.showError(App.getInstance().getString(R.string.network_connect_error));
            }
        }

        class ShortResultCallback implements WebTask.WebTaskCallback {
            final ShortResultPollTask poll;

            ShortResultCallback(ShortResultPollTask poll) {
                this.poll = poll;
            }

            @Override
            public void onStart(int mode) {

            }

            @Override
            public void onSuccess(int mode, String response) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory()).create();
                GetCommandResultModel result = gson.fromJson(response, GetCommandResultModel.class);
                // Same rule as ResultPollCallback: Response false posts nothing, a set
                // pollDoneCode drops the reply, and server errors are always posted.
                if (result.Code == 0) {
                    if (result.CommandRecord.Response) {
                        if (poll.pollCount == pollDoneCode) {
                            return;
                        }
                        poll.owner.handler.post(new ShortSuccessRunnable(this, result));
                    }
                } else {
                    poll.owner.handler.post(new ShortFailureRunnable(this, result));
                }
            }

            @Override
            public void onFailure(int mode) {
                poll.owner.handler.post(new ShortNetworkErrorRunnable(this));
            }

            class ShortSuccessRunnable implements Runnable {
                final ShortResultCallback callback;
                final GetCommandResultModel result;

                ShortSuccessRunnable(ShortResultCallback callback, GetCommandResultModel result) {
                    this.callback = callback;
                    this.result = result;
                }

                @Override
                public void run() {
                    callback.poll.pollCount = pollDoneCode;
                    // The record goes out as 1048581, and its ResponseData text is shown to the
                    // user directly as the message.
                    callback.poll.view.onResult(1048581, result.CommandRecord);
                    callback.poll.view.onResult(1048584);
                    callback.poll.view.showError(result.CommandRecord.ResponseData);
                }
            }

            class ShortFailureRunnable implements Runnable {
                final ShortResultCallback callback;
                final GetCommandResultModel result;

                ShortFailureRunnable(ShortResultCallback callback, GetCommandResultModel result) {
                    this.callback = callback;
                    this.result = result;
                }

                @Override
                public void run() {
                    callback.poll.view.onResult(1048584);
                    callback.poll.view.onResult(1048582);
                    // Server errors here never stop the loop, so the remaining tries still run
                    // even after a -2 logout.
                    if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

                    } else {
                        callback.poll.view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
                        if (result.Code == -2) {
                            App.getInstance().logout();
                        }
                    }
                }
            }

            class ShortNetworkErrorRunnable implements Runnable {
                final ShortResultCallback callback;

                ShortNetworkErrorRunnable(ShortResultCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void run() {
                    callback.poll.view.onResult(1048584);

                }
            }
        }
    }

    /**
     * Gson fills these fields by their exact names from the response JSON. CommandRecord is read
     * only when Code is 0.
     */
    class SendCommandModel implements Serializable {
        int Code;
        String Message;
        CommandRecordBean CommandRecord;

    }

    class GetCommandResultModel implements Serializable {
        int Code;
        String Message;
        CommandRecordBean CommandRecord;
    }

    class GetCommandInfoModel implements Serializable {
        int Code;
        String Message;
        ArrayList<CommandInfoBean> List;
    }

    // Hex layout: 2-char entry count, then per entry a 2-char name length followed by the name's hex
    final List<WiFiSResultBean> parseWifiList(String hex) {
        // Null or empty hex gives an empty list. pos is never changed, so each pass reads from the
        // start of substring and then cuts the consumed entry off.
        List<WiFiSResultBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(hex)) {
            int count = 0;
            int pos = 0;

            // A string shorter than 2 characters, or one holding fewer entries than count, makes
            // substring throw StringIndexOutOfBoundsException.
            String substring = hex.substring(0, 2);
            count = ByteUtils.hexToInt(substring);
            substring = hex.substring(pos + 2, hex.length());

            for (int i = 0; i < count; i++) {
                WiFiSResultBean bean = new WiFiSResultBean();
                bean.NameLength = ByteUtils.hexToInt(substring.substring(pos, pos + 2));//取2位
                // NameLength counts bytes at two hex characters each. A length of 4 takes the next
                // 8 characters, and the cut below drops 2 + 8 = 10.
                bean.Hex = substring.substring(pos + 2, pos + 2 + bean.NameLength * 2);
                // The bytes are decoded as UTF-16 by ByteUtils.
                bean.Name = ByteUtils.bytesToUtf16String(ByteUtils.hexToBytes(bean.Hex));
                list.add(bean);

                substring = substring.substring(pos + 2 + bean.NameLength * 2, substring.length());
            }
        }

        return list;
    }

}
