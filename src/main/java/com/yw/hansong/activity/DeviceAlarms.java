/*
 * Shows the alarm messages of one device in a pull-to-refresh list, and lets the user open an
 * alarm on a map, filter the list, and delete single, selected or all alarms after a confirmation
 * dialog. The activity is the view for DeviceAlarmPresenter: user events call presenter methods,
 * and the presenter reports back through the MsgListView callbacks, which edit the shared messages
 * list. Two adapters read that same list, one for normal browsing and one with check boxes for
 * select mode, and selectMode decides which is attached and notified. Checked items collect in
 * selectedMessages, which the presenter reads through getSelected().
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yw.hansong.R;
import com.yw.hansong.adapter.MsgAdapter;
import com.yw.hansong.adapter.MsgAdapter2;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.adapter.OnItemActionListener;
import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.mvp.presenter.DeviceAlarmPresenter;
import com.yw.hansong.mvp.view.MsgListView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.views.MessageDialog;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DeviceAlarms extends BActivity implements MsgListView,
        OnRefreshLoadmoreListener,
        OnItemActionListener,
        MsgAdapter2.OnItemCheckListener,
        OnItemClickListener {
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.form)
    RelativeLayout form;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.btn_clear)
    Button btnClear;
    private final int initialValue = 0;


    /**
     * Both adapters are built on the same messages list, so any change to it must be followed by
     * notifying whichever adapter selectMode says is attached.
     */
    MsgAdapter messageAdapter;
    MsgAdapter2 selectableAdapter;
    DeviceAlarmPresenter presenter;

    /**
     * True while the check-box adapter is attached and the right button acts as delete-selected.
     */
    boolean selectMode;

    /**
     * Holds the MsgBean objects themselves rather than positions; removal goes through
     * ArrayList.remove(Object), so it depends on MsgBean equality.
     */
    ArrayList<MsgBean> selectedMessages = new ArrayList<>();
    /**
     * Handed to the presenter by getMsgs(), so the presenter works on the same list the adapters
     * display.
     */
    ArrayList<MsgBean> messages = new ArrayList<>();

    BActivity activity;
    int deviceId;
    /**
     * Filter text returned by AlarmFilter; null until a filter has been chosen, and passed back to
     * AlarmFilter each time it is opened.
     */
    String filterStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_alarms);
        // Binding must come before any access to toolbar, recyclerView or srLayout below, which
        // stay null until then.
        ButterKnife.bind(this);

        activity = this;
        // -1 marks a missing DeviceID extra; the device id stored in AppPreferences is used
        // instead.
        deviceId = getIntent().getIntExtra("DeviceID", -1);
        if(deviceId == -1){
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_nav_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceAlarms.this.finish();
            }
        });

        // Adapters are created before the presenter starts loading, since the load callbacks
        // notify them.
        messageAdapter = new MsgAdapter(activity, messages);
        messageAdapter.setOnRItemLongClickListener(this);
        messageAdapter.setOnRItemClickListener(this);
        selectableAdapter = new MsgAdapter2(activity, messages);
        selectableAdapter.setOnItemCheckListener(this);
        // A one-column grid lays the messages out as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(messageAdapter);

        srLayout.setOnRefreshLoadmoreListener(this);

        presenter = new DeviceAlarmPresenter(this);
        // The Count extra, 0 when absent, is passed to the first load.
        presenter.loadAlarmsByType(getIntent().getIntExtra("Count", 0));
    }




    /**
     * Cross-fades the content form and the spinner over the system short animation time; each end
     * listener sets the final visibility again once its fade finishes.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void animateLoading(final boolean show) {
        // Fade between the form and the progress spinner.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        form.setVisibility(show ? View.GONE : View.VISIBLE);
        form.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                form.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showLoading(boolean isShow) {
        animateLoading(isShow);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showTextToast(msg);
    }

    @Override
    public void finishRefresh() {
        srLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        srLayout.finishLoadmore();
    }

    /**
     * Load-more results go at the end of the list, then the footer spinner is stopped.
     */
    @Override
    public void appendMsgs(ArrayList<MsgBean> msgs) {
        messages.addAll(msgs);
        if(selectMode) {
            selectableAdapter.notifyDataSetChanged();
        }else{
            messageAdapter.notifyDataSetChanged();
        }
        srLayout.finishLoadmore();
    }

    /**
     * Refresh results go at the front: with messages [A, B] and msgs [C], isClear false gives [C,
     * A, B] and isClear true gives [C]. The pull-down header is stopped afterwards.
     */
    @Override
    public void showMsgs(ArrayList<MsgBean> msgs, boolean isClear) {
        if(isClear){
            messages.clear();
        }
        messages.addAll(0, msgs);
        if(selectMode) {
            selectableAdapter.notifyDataSetChanged();
        }else{
            messageAdapter.notifyDataSetChanged();
        }
        srLayout.finishRefresh();
    }

    @Override
    public ArrayList<MsgBean> getMsgs() {
        return messages;
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public String getMsgTypeFilter() {
        return filterStr;
    }

    /**
     * Returns to normal mode: puts the plain adapter back, unchecks every row in the selectable
     * adapter and empties selectedMessages so the next select mode starts with nothing checked,
     * then posts two ActionEvents on the default EventBus.
     */
    @Override
    public void exitDeleteMode() {
        selectMode = false;
        btnRight.setImageResource(R.mipmap.ic_alarm_list);
        btnClear.setVisibility(View.GONE);
        recyclerView.setAdapter(messageAdapter);
        selectableAdapter.clearChecked();
        messageAdapter.notifyDataSetChanged();

        selectedMessages.clear();
        EventBus.getDefault().post(new ActionEvent(6));
        EventBus.getDefault().post(new ActionEvent(5));
    }

    /**
     * Back first cancels a running load-more or refresh and closes the screen only when neither is
     * active; returning true keeps the system from also handling the key. Other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent evt) {
        if(keyCode == KeyEvent.KEYCODE_BACK && evt.getAction() == KeyEvent.ACTION_DOWN){
            if(srLayout.isLoading()){
                srLayout.finishLoadmore();
            }else if(srLayout.isRefreshing()){
                srLayout.finishRefresh();
            }else {
                finish();
            }
            return true;
        }else{
            return super.onKeyDown(keyCode, evt);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMoreAlarms();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refreshAlarms();
    }

    /**
     * Only messages flagged Detail open AlarmMap, which receives the device id and that message's
     * id; taps on other messages do nothing.
     */
    @Override
    public void onItemClick(View itemView, int Position) {
        if(messages.get(Position).Detail){
            Intent intent = new Intent(activity, AlarmMap.class);
            intent.putExtra("DeviceID", deviceId);
            intent.putExtra("MessageID", messages.get(Position).MessageId);
            startActivity(intent);
        }
    }

    @Override
    public ArrayList<MsgBean> getSelected() {
        return selectedMessages;
    }

    /**
     * Any dialog already open is dismissed before a new one replaces it, so only one confirmation
     * shows at a time; the presenter deletes by the captured position only when the user confirms.
     */
    @Override
    public void onItemAction(View itemView, final int Position) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MessageDialog(R.string.sure_to_del);
        dialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
            @Override
            public void onClick() {
                presenter.deleteAlarm(Position);
            }
        });
        dialog.show(getSupportFragmentManager(), "Del Msg");
    }

    /**
     * Keeps selectedMessages in step with the check boxes; unchecking removes the first MsgBean
     * equal to the one at that position.
     */
    @Override
    public void onCheckedChanged(boolean isChecked, int Position) {
        if(isChecked){
            selectedMessages.add(messages.get(Position));
        }else{
            selectedMessages.remove(messages.get(Position));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the filter screen started from btn_filter; a cancelled filter
        // leaves filterStr and the list unchanged.
        if(requestCode == 0 && resultCode == RESULT_OK){
            filterStr = data.getStringExtra("FilterStr");
            presenter.loadAlarmsByType(25);
        }
    }

    /**
     * The single confirmation dialog shared by the single-delete, selected-delete and clear paths;
     * each path dismisses it before showing a new one.
     */
    MessageDialog dialog;

    @OnClick({R.id.btn_right, R.id.btn_clear, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                // In select mode the right button deletes the checked items after confirmation,
                // or, with nothing checked, leaves select mode without a dialog. Outside select
                // mode it enters select mode, showing the clear button and attaching the check-box
                // adapter.
                if(selectMode){
                    if(selectedMessages.size() > 0){
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        dialog = new MessageDialog(R.string.sure_to_del);
                        dialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                presenter.deleteSelectedAlarms();
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "Del Msgs");
                    }else{
                        selectMode = false;
                        btnRight.setImageResource(R.mipmap.ic_alarm_list);
                        btnClear.setVisibility(View.GONE);
                        recyclerView.setAdapter(messageAdapter);
                    }
                }else{
                    selectMode = true;
                    btnRight.setImageResource(R.mipmap.ic_alarm_list_trash);
                    btnClear.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(selectableAdapter);
                }
                break;
            case R.id.btn_clear:
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new MessageDialog(R.string.sure_to_clear);
                dialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        presenter.loadAlarms();
                    }
                });
                dialog.show(getSupportFragmentManager(), "clear Msgs");
                break;
            case R.id.btn_filter:
                Intent intent = new Intent(activity, AlarmFilter.class);
                intent.putExtra("FilterStr", filterStr);
                intent.putExtra("DeviceID", deviceId);
                // Request code 0 is the code onActivityResult checks for.
                startActivityForResult(intent, 0);
                break;
        }
    }


}
