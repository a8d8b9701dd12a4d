/*
 * Lists the command types a device supports and sends a command for the one the user picks.
 * onCreate resolves the device id, binds the list to commandTypes and asks CommandListPresenter
 * for the types, and the presenter answers through showCommandTypes, showCommandInfos, showLoading
 * and showError. Tapping a type opens a confirm, input or Wi-Fi dialog depending on its Type and
 * Command, and that dialog's callbacks pass the command to the presenter. While the screen is
 * resumed, a background thread reloads command info every 30 seconds until onPause interrupts it.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.adapter.CommandTypeAdapter;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.bean.WiFiSResultBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.mvp.presenter.CommandListPresenter;
import com.yw.hansong.mvp.view.CommandView;
import com.yw.hansong.mvp.view.WifiView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.views.CommandAlertDialog;
import com.yw.hansong.views.CommandInputDialog;
import com.yw.hansong.views.ToastUtils;
import com.yw.hansong.views.WifiAlertDialogFragment;
import com.yw.hansong.views.WifiListDialogFragment;
import com.yw.hansong.views.WifiSetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Command extends BActivity implements
        CommandView, OnItemClickListener {

    /**
     * Given to the Wi-Fi dialogs. Each handler here answers by submitting the command stored under
     * -12 in commandTypeMap together with the requesting WifiView; showWiFiResults and setScanning
     * take a WifiView in the same position and act on it only when it is not null.
     */
    public interface WifiSearchListener {
        public void onSearchWifi(WifiView wifiView);
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_page)
    View progress;
    @BindView(R.id.form)
    RelativeLayout form;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Set only by showCommandTypes. The Wi-Fi handlers look up the entries under -11, -12 and -13
     * when they fire, so they expect the presenter's map to hold those keys.
     */
    Map<Integer, CommandTypeBean> commandTypeMap;
    /**
     * Shared by reference with commandAdapter, so new types reach the list by being appended here
     * and followed by notifyDataSetChanged; onItemClick indexes it with the adapter position.
     */
    ArrayList<CommandTypeBean> commandTypes = new ArrayList<CommandTypeBean>();
    /**
     * Replaced as a whole by showCommandInfos. The dialog handlers read this field when they fire,
     * so they use whichever map the latest refresh delivered; keys are command type ids, plus -11
     * and -13 for the Wi-Fi dialogs.
     */
    HashMap<Integer, CommandInfoBean> commandInfos = new HashMap<Integer, CommandInfoBean>();
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    CommandAlertDialog confirmDialog;
    CommandInputDialog inputDialog;
    int deviceId;
    BActivity activity;
    CommandTypeAdapter commandAdapter;
    CommandListPresenter presenter;
    WifiSetDialog wifiSetDialog;
    WifiListDialogFragment wifiResultDialog;
    WifiAlertDialogFragment wifiWarnDialog;
    /**
     * Started in onResume and interrupted in onPause; each resume creates a new thread.
     */
    private Thread refreshThread;

    /**
     * Switches between the progress UI and the form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Visibility of form and progress is set at once, then each fades its alpha over the
        // system short animation time, and the end listener applies the same visibility again when
        // the fade completes. With show true the form becomes GONE at alpha 0 and the progress
        // VISIBLE at alpha 1; false does the reverse.
        int shortAnimTime = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        form.setVisibility(show ? View.GONE : View.VISIBLE);
        form.animate().setDuration(shortAnimTime)
                .alpha(show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        form.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime)
                .alpha(show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        progress.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Chooses a dialog by commandType.Type: case 0 treats Command as a URL or one of three Wi-Fi
     * link keys, case 1 confirms and then sends with an empty parameter, and case 2 sends a
     * parameter the user types. Each branch dismisses the previous dialog of its kind before
     * building a new one, so at most one of each is held. Any other Type does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (commandTypes == null)
            return;
        final CommandTypeBean commandType = commandTypes.get(position);
        switch (commandType.Type) {
            //网址
            case 0:
                if (commandType.Command != null && commandType.Command.length() > 0) {
                    if (commandType.Command.toLowerCase().indexOf("://") > 0) {
                        Intent i = new Intent(activity, Web.class);
                        i.putExtra("Title", ResourceUtils.getStringByNameOrKey(commandType.Name));
                        i.putExtra("Url", commandType.Command);
                        startActivity(i);
                    } else if (commandType.Command.equals("K5WIFISEARCHLINK")) {
                        if (confirmDialog != null)
                            confirmDialog.dismiss();
                        confirmDialog = new CommandAlertDialog(activity,
                                deviceId, commandType);
                        confirmDialog
                                .setOnConfirmClickListener(new CommandAlertDialog.ConfirmListener() {
                                    @Override
                                    public void onClick() {
                                        presenter.submitCommand(
                                                null,
                                                commandTypeMap.get(-12).Command, "",
                                                commandTypeMap.get(-12).Request);
                                    }
                                });
                        confirmDialog.show(getSupportFragmentManager(),
                                ResourceUtils.getStringByNameOrKey(commandType.Name));
                    } else if (commandType.Command.equals("K5WIFISETLINK")) {
                        if (wifiSetDialog != null)
                            wifiSetDialog.dismiss();
                        wifiSetDialog = new WifiSetDialog(activity,
                                this, commandType.Name,
                                commandInfos.get(-11));
                        wifiSetDialog.setOnConfirmClickListener(new WifiSetDialog.WifiSetConfirmListener() {
                            @Override
                            public void onConfirm(final String parameter) {
                                presenter.cancelCommandRequests();
                                presenter.sendCommand(
                                        commandTypeMap.get(-11).Command, parameter,
                                        commandTypeMap.get(-11).Request);
                            }
                        });
                        wifiSetDialog.setOnSearchWifiClickListener(new WifiSearchListener() {
                            @Override
                            public void onSearchWifi(WifiView wifiView) {
                                presenter.submitCommand(
                                        wifiView,
                                        commandTypeMap.get(-12).Command, "",
                                        commandTypeMap.get(-12).Request);
                            }
                        });
                        wifiSetDialog.setOnCancelListener(new WifiSetDialog.WifiSetCancelListener() {
                            @Override
                            public void onCancel() {
                                presenter.cancelCommandRequests();
                            }
                        });
                        wifiSetDialog.show(getSupportFragmentManager(),
                                commandType.Command);
                    } else if (commandType.Command.equals("K5WIFIWARNLINK")) {
                        if (wifiWarnDialog != null) {
                            wifiWarnDialog.dismiss();
                        }
                        wifiWarnDialog = new WifiAlertDialogFragment(activity,
                                this, commandType.Name,
                                commandInfos.get(-13));
                        wifiWarnDialog
                                .setOnConfirmClickListener(new WifiAlertDialogFragment.OnAlertConfirmListener() {
                                    @Override
                                    public void onConfirm(String parameter) {
                                        presenter.cancelCommandRequests();
                                        presenter.sendCommand(commandTypeMap.get(-13).Command, parameter,
                                                commandTypeMap.get(-13).Request);
                                    }
                                });
                        wifiWarnDialog.setOnDialogDismissListener(new WifiAlertDialogFragment.OnDialogDismissListener() {
                            @Override
                            public void onDismiss2() {
                                presenter.cancelCommandRequests();
                            }
                        });
                        wifiWarnDialog.setOnSearchWifiClickListener(new WifiSearchListener() {
                            @Override
                            public void onSearchWifi(WifiView wifiView) {
                                presenter.submitCommand(
                                        wifiView,
                                        commandTypeMap.get(-12).Command, "",
                                        commandTypeMap.get(-12).Request);
                            }
                        });
                        wifiWarnDialog.show(getSupportFragmentManager(),
                                commandType.Command);
                    }
                }
                break;
            case 1:
                if (confirmDialog != null)
                    confirmDialog.dismiss();
                confirmDialog = new CommandAlertDialog(activity, deviceId,
                        commandType);
                confirmDialog
                        .setOnConfirmClickListener(new CommandAlertDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                // The send is wrapped so that an exception from the presenter is
                                // printed instead of escaping the dialog's click callback.
                                try {
                                    presenter.sendCommand(
                                            commandType.Command, "",
                                            commandType.Request);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                confirmDialog.show(getSupportFragmentManager(),
                        ResourceUtils.getStringByNameOrKey(commandType.Name));
                break;
            case 2:
                // info stays null when the map has no entry for this type id, and the dialog is
                // built with that null.
                CommandInfoBean info = null;
                if (commandInfos != null)
                    info = commandInfos.get(commandType.CommandTypeId);
                if (inputDialog != null)
                    inputDialog.dismiss();
                inputDialog=new CommandInputDialog(activity, deviceId, commandType, info);
                inputDialog.setOnConfirmClickListener(new CommandInputDialog.InputListener() {
                    @Override
                    public void onInput(String inputStr) {
                        try {
                            presenter.sendCommand(commandType.Command, inputStr, commandType.Request);
                            // The cached Parameter changes only when sendCommand returns without
                            // throwing, an info exists for this type, and the input is not blank.
                            // An entry such as "  " keeps the old value for the next dialog built
                            // from this map.
                            if (commandInfos.get(commandType.CommandTypeId) != null)
                                if (inputStr != null && inputStr.trim().length() > 0)
                                    commandInfos.get(commandType.CommandTypeId).Parameter = inputStr;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                inputDialog.show(getSupportFragmentManager(), ResourceUtils.getStringByNameOrKey(commandType.Name));
                break;
        }
    }

    @Override
    public void showWiFiResults(WifiView wifiView, ArrayList<WiFiSResultBean> wifis) {
        // Null or empty results only show the no_data toast. With a connected WifiView the list is
        // pushed into that view, and the results dialog passes the selected network's Name and Hex
        // to it and then closes. Otherwise the dialog is created with no view and selecting a
        // network does nothing. Any exception is printed and swallowed.
        try {
            if (wifis != null && wifis.size() > 0) {
                if (wifiView != null && wifiView.isConnected()) {
                    wifiView.showWifiList(wifis);
                    if (wifiResultDialog != null)
                        wifiResultDialog.dismiss();
                    wifiResultDialog = new WifiListDialogFragment(activity, wifis, wifiView);
                    wifiResultDialog.setOnWifiSelectListener(new WifiListDialogFragment.OnWifiSelectListener() {
                        @Override
                        public void onWifiSelected(WiFiSResultBean currentWifi) {
                            wifiView.showWifi(currentWifi.Name,currentWifi.Hex);
                            wifiResultDialog.dismiss();
                        }
                    });
                    wifiResultDialog.show(getSupportFragmentManager(), "WifeSearchResult");
                } else {
                    if (wifiResultDialog != null)
                        wifiResultDialog.dismiss();
                    wifiResultDialog = new WifiListDialogFragment(activity, wifis, null);
                    wifiResultDialog.setOnWifiSelectListener(new WifiListDialogFragment.OnWifiSelectListener() {
                        @Override
                        public void onWifiSelected(WiFiSResultBean currentWifi) {

                        }
                    });
                    wifiResultDialog.show(getSupportFragmentManager(), "WifeSearchResult");
                }
            } else
                ToastUtils.showResToast(R.string.no_data);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_command);
        ButterKnife.bind(this);
        activity = this;
        Intent intent = getIntent();
        deviceId = intent.getIntExtra("DeviceID", -1);
        // -1 marks a missing "DeviceID" extra; in that case the id stored in AppPreferences under
        // deviceIdKey is used instead.
        if (deviceId == -1){
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this back button cancels command requests on this screen; onPause stops
                // just the refresh thread, and onDestroy only calls super.
                presenter.cancelCommandRequests();
                finish();
            }
        });
        commandAdapter = new CommandTypeAdapter(activity, commandTypes);
        commandAdapter.setOnRItemClickListener(this);
        // A grid with a span count of 1 lays the types out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(commandAdapter);
        presenter = new CommandListPresenter(this);
        // The list starts empty, and types appear once the presenter calls showCommandTypes.
        presenter.loadCommandTypeList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Interrupting ends the refresh loop. If the thread is sleeping, sleep throws
        // InterruptedException at once; if the interrupt flag is still set when sleep is next
        // called, it throws immediately.
        if (this.refreshThread != null)
            this.refreshThread.interrupt();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume creates a thread that calls loadCommandInfo, waits 30000 ms (30 s) and
        // repeats until it is interrupted. The first load runs right away, off the UI thread, and
        // the empty catch is the normal way out of the loop.
        refreshThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        presenter.loadCommandInfo();
                        Thread.sleep(30000);
                    }
                } catch (InterruptedException e) {
                }
            }
        });
        refreshThread.start();
    }

    @OnClick({R.id.btn_right})
    public void onViewClicked(View view) {
        // Only the toolbar's right button is bound here. It opens CommandRecord for the same
        // device, passing the id under the "DeviceID" extra that CommandRecord reads.
        if (view.getId() == R.id.btn_right) {
            Intent intent = new Intent(activity, CommandRecord.class);
            intent.putExtra("DeviceID", deviceId);
            startActivity(intent);
        }
    }

    @Override
    public void showCommandTypes(ArrayList<CommandTypeBean> list, Map<Integer, CommandTypeBean> typesMap) {
        // The map reference is replaced, but the list is appended to, so a second call adds its
        // types after the ones already shown.
        commandTypeMap = typesMap;
        commandTypes.addAll(list);
        commandAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommandInfos(HashMap<Integer, CommandInfoBean> infos) {
        // Replaces the reference rather than merging, so a type missing from the newer map is no
        // longer found even if an older map had it.
        commandInfos = infos;
    }

    @Override
    public void setScanning(WifiView wifiView, boolean b) {
        // Requests made with a null WifiView, such as the confirm-only search, leave nothing to
        // update here.
        if (wifiView != null)
            wifiView.setScanning(b);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showTextToast(message);
    }

    @Override
    public void showLoading(boolean show) {
        showProgress(show);
    }

    @Override
    public void setProgressText(String name) {
        tvProgress.setText(name);
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
