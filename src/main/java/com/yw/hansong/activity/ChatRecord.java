/*
 * Shows one device's chat messages for a chosen date and time window, loads them in pages of 25
 * from the web service, and lets the user multi-select messages and delete them in one batch.
 * onCreate resolves the device id, sets up the list and fills the window with today from 00:00 to
 * 23:59. A query click clears the list and cursor before calling loadChatHistory, and each
 * load-more gesture calls it again with lastMessageId as the cursor. The chats list is shared with
 * ChatAdapter, and onItemChecked keeps selectedChats in step with the adapter's check boxes while
 * the right toolbar button moves between selection and deletion.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yw.hansong.R;
import com.yw.hansong.adapter.ChatAdapter;
import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.mvp.model.imple.ChatModelImple;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.MessageDialog;
import com.yw.hansong.views.DateRangeDialog;
import com.yw.hansong.views.ToastUtils;
import com.yw.hansong.views.TimePickerDialogFragment;

import java.util.ArrayList;

public class ChatRecord extends BActivity implements OnRefreshLoadmoreListener, ChatAdapter.OnItemCheckListener {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.form)
    RelativeLayout form;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Backing list handed to ChatAdapter, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    ArrayList<ChatBean> chats = new ArrayList<>();
    ChatAdapter adapter;
    BActivity activity;
    int deviceId;
    public boolean hasPower;
    /**
     * Paging cursor: 0 asks for the first page, and after each non-empty page it holds the
     * MessageId of that page's last item.
     */
    private int lastMessageId;

    /**
     * Items the user has checked, kept in step by onItemChecked; cleared each time selection mode
     * is entered.
     */
    ArrayList<ChatBean> selectedChats = new ArrayList<>();

    @BindView(R.id.editText_StartDate)
    EditText editText_StartDate;
    @BindView(R.id.editText_StartTime)
    EditText editText_StartTime;
    @BindView(R.id.editText_EndDate)
    EditText editText_EndDate;
    @BindView(R.id.editText_EndTime)
    EditText editText_EndTime;

    /**
     * Created on the first date click and then reused, so later clicks only show or dismiss it.
     */
    DateRangeDialog dateDialog;
    /**
     * Passed to DateRangeDialog when it is created; nothing in this class changes it from 0.
     */
    int dateOffset = 0;

    TimePickerDialogFragment timeDialog;
    MessageDialog confirmDialog;

    /**
     * Sends the ids of all checked messages to Message/BatchDel as one comma-separated string and,
     * on Code 0, removes them from the list and leaves selection mode.
     */
    private void deleteSelectedChats() {
        String ids = "";
        for (ChatBean bean : selectedChats) {
            ids += String.valueOf(bean.MessageId) + ",";
        }
        // An empty selection sends no request.
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        // Drops the trailing comma, e.g. ids 12 and 15 give "12,15," and then "12,15".
        ids = ids.substring(0, ids.length() - 1);
        WebTask task = new WebTask("Message/BatchDel", 0);
        task.addLoginId();
        task.addParam("DeviceId", 0);
        task.addParam("MessageId", ids);
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onSuccess(int taskId, String response) {
                ChatModelImple.DelChatModel delModel = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonAdapterFactory())
                        .create().fromJson(response, ChatModelImple.DelChatModel.class);

                // removeAll relies on ChatBean equality matching the same objects that
                // onItemChecked stored.
                if (delModel.Code == 0) {
                    chats.removeAll(selectedChats);
                    adapter.selectionMode = false;
                    adapter.notifyDataSetChanged();
                    btnRight.setImageResource(R.drawable.selector_circle_empty);

                    ToastUtils.showTextToast(activity.getString(R.string.del_ok));
                } else if (delModel.Code != -1 || (!delModel.Message.equals("system_error") && !delModel.Message.equals("parameter_error"))) {
                    ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(delModel.Message));
                    if (delModel.Code == -2) {
                        App.getInstance().logout();
                    }
                }
                // Runs after both the success and error branches so the form always comes back.
                showProgress(false);
            }

            @Override
            public void onFailure(int taskId) {
                showProgress(false);
            }

            @Override
            public void onStart(int taskId) {
                showProgress(true);
            }
        });
        task.start();
    }

    /**
     * Swaps the form and the spinner with a short fade; visibility is set both before the
     * animation and again in onAnimationEnd, so the final state holds even if the fade is cut
     * short.
     */
    private void showProgress(final boolean show) {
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

    /**
     * Builds the window from the four fields, converts it to GMT and asks for the next 25 messages
     * after lastMessageId.
     */
    public void loadChatHistory() {
        // A date field D and start time "00:00" become "D 00:00:00" before conversion.
        String sTime = editText_StartDate.getText().toString() + " " + editText_StartTime.getText().toString() + ":00";
        String eTime = editText_EndDate.getText().toString() + " " + editText_EndTime.getText().toString() + ":00";

        WebTask task = new WebTask("Message/DialogHistory", 0);
        task.addLoginId();
        task.addParam("DeviceId", deviceId);
        task.addParam("MessageId", lastMessageId);

        task.addParam("StartTime", DateUtils.localToGmtDateTime(sTime));
        task.addParam("EndTime", DateUtils.localToGmtDateTime(eTime));
        task.addParam("Count", 25);

        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onSuccess(int taskId, String response) {
                ChatModelImple.GetChatModel model = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonAdapterFactory())
                        .create().fromJson(response, ChatModelImple.GetChatModel.class);

                // finishLoadmore is called on every outcome, including onFailure, so the footer
                // never stays in its loading state.
                if (model.Code == 0) {
                    srLayout.finishLoadmore();
                    if (model.List.size() != 0) {
                        chats.addAll(model.List);
                        adapter.notifyDataSetChanged();
                        srLayout.finishLoadmore();
                        // Scrolls to the first item of the new page, e.g. with 25 shown and 25
                        // received, 50 - 25 = 25, if the adapter shows one row per chat.
                        recyclerView.scrollToPosition(adapter.getItemCount() - model.List.size());
                        // Advances the cursor only when the page is non-empty, so an empty page
                        // leaves the next request unchanged.
                        lastMessageId = model.List.get(model.List.size() - 1).MessageId;
                    }
                    // Next false means the server has nothing beyond this page; a toast tells the
                    // user.
                    if (!model.Next) {
                        ToastUtils.showTextToast(ResourceUtils.getStringById(R.string.no_more));
                    }
                } else {
                    srLayout.finishLoadmore();
                    // Same silent cases and Code -2 logout as in deleteSelectedChats.
                    if (model.Code != -1 || (!model.Message.equals("system_error") && !model.Message.equals("parameter_error"))) {
                        ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(model.Message));
                        if (model.Code == -2) {
                            App.getInstance().logout();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int taskId) {
                srLayout.finishLoadmore();
            }

            @Override
            public void onStart(int taskId) {

            }
        });
        task.start();
    }

    /**
     * position indexes into chats, so it is only valid while the adapter and this list hold the
     * same items.
     */
    @Override
    public void onItemChecked(boolean isChecked, int position) {
        if (isChecked) {
            selectedChats.add(chats.get(position));
        } else {
            selectedChats.remove(chats.get(position));
        }
    }

    /**
     * The four time-window fields are made non-focusable so taps open pickers instead of the
     * keyboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_chat_record);
        ButterKnife.bind(this);
        activity = this;

        // Device id comes from the data URI's objId query parameter when there is a URI, otherwise
        // from the DeviceID extra, and -1 falls back to the stored preference.
        Uri uri = getIntent().getData();
        if (uri != null) {
            uri.toString();
            deviceId = Integer.parseInt(uri.getQueryParameter("objId"));
        } else {
            deviceId = getIntent().getIntExtra("DeviceID", -1);
        }
        if (deviceId == -1) {
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.drawable_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        srLayout.setOnRefreshLoadmoreListener(this);
        // Pull-to-refresh is off, so only load-more paging is used.
        srLayout.setEnableRefresh(false);

        adapter = new ChatAdapter(activity, chats);
        adapter.setSelectionListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(adapter);

        // The device is looked up by the resolved id both for the title and for hasPower, which is
        // true only when Power equals 1.
        tvTitle.setText(App.getInstance().getDevice(deviceId).Name);
        hasPower = App.getInstance().getDevice(deviceId).Power == 1;

        editText_StartDate.setCursorVisible(false);
        editText_StartDate.setFocusable(false);
        editText_StartDate.setFocusableInTouchMode(false);
        editText_StartTime.setCursorVisible(false);
        editText_StartTime.setFocusable(false);
        editText_StartTime.setFocusableInTouchMode(false);
        editText_EndDate.setCursorVisible(false);
        editText_EndDate.setFocusable(false);
        editText_EndDate.setFocusableInTouchMode(false);
        editText_EndTime.setCursorVisible(false);
        editText_EndTime.setFocusable(false);
        editText_EndTime.setFocusableInTouchMode(false);

        // Default window is the current date from 00:00 to 23:59; the list starts empty until
        // Query is pressed.
        editText_StartDate.setText(DateUtils.nowDate());
        editText_EndDate.setText(DateUtils.nowDate());
        editText_StartTime.setText("00:00");
        editText_EndTime.setText("23:59");
    }

    @OnClick({R.id.btn_right, R.id.editText_StartDate, R.id.editText_StartTime, R.id.editText_EndDate, R.id.editText_EndTime, R.id.tvQuery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvQuery:
                // Resets the cursor and clears the list so the new window is loaded from its
                // start.
                lastMessageId = 0;
                chats.clear();
                adapter.notifyDataSetChanged();
                loadChatHistory();
                break;
            case R.id.editText_StartDate:
            case R.id.editText_EndDate:
                // After the first click, both date fields only toggle the same dialog; its initial
                // dates are the field texts at creation time.
                if (dateDialog != null) {
                    if (!dateDialog.isShown) {
                        dateDialog.show(getSupportFragmentManager(), "Select Date");
                    } else {
                        dateDialog.dismiss();
                    }
                    return;
                }
                // The chosen range writes both date fields at once.
                dateDialog = new DateRangeDialog(activity, editText_StartDate.getText().toString(), editText_EndDate.getText().toString(), dateOffset, -30, 1);
                dateDialog.setOnConfirmClickListener(new DateRangeDialog.DateRangeListener() {
                    @Override
                    public void onRangeSelected(String startDate, String endDate) {
                        editText_StartDate.setText(startDate);
                        editText_EndDate.setText(endDate);
                    }
                });
                dateDialog.show(getSupportFragmentManager(), "Select Date");
                break;

            case R.id.editText_EndTime:
                // A fresh picker replaces any earlier one each time, seeded from the field's
                // current text.
                if (timeDialog != null && !timeDialog.isHidden()) {
                    timeDialog.dismiss();
                }
                timeDialog = new TimePickerDialogFragment(activity, "", false);
                timeDialog.setShowMiddleButton(false);
                String time = editText_EndTime.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    timeDialog.setTime("23", "59", "59");
                } else {
                    // "HH:mm" splits into two parts, and seconds are filled with "59" so the end
                    // picker starts at the end of that minute; any other shape falls back to
                    // 23:59:59.
                    String[] strings = time.split(":");
                    if (strings.length == 3) {
                        timeDialog.setTime(strings[0], strings[1], strings[2]);
                    } else if (strings.length == 2) {
                        timeDialog.setTime(strings[0], strings[1], "59");
                    } else {
                        timeDialog.setTime("23", "59", "59");
                    }
                }
                timeDialog.setOnConfirmClickListener(new TimePickerDialogFragment.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        editText_EndTime.setText(time);
                    }
                });
                timeDialog.show(activity.getSupportFragmentManager(), "Select Time");
                break;
            case R.id.editText_StartTime:  // Show Start_TimePickerDialog
                if (timeDialog != null && !timeDialog.isHidden()) {
                    timeDialog.dismiss();
                }
                timeDialog = new TimePickerDialogFragment(activity, "", false);
                timeDialog.setShowMiddleButton(false);

                String startTime = editText_StartTime.getText().toString().trim();

                if (TextUtils.isEmpty(startTime)) {
                    timeDialog.setTime("00", "00", "00");
                } else {
                    // Same parsing as the end time but filling "00", so the start picker defaults
                    // to the start of the minute or to midnight.
                    String[] strings = startTime.split(":");
                    if (strings.length == 3) {
                        timeDialog.setTime(strings[0], strings[1], strings[2]);
                    } else if (strings.length == 2) {
                        timeDialog.setTime(strings[0], strings[1], "00");
                    } else {
                        timeDialog.setTime("00", "00", "00");
                    }
                }
                timeDialog.setOnConfirmClickListener(new TimePickerDialogFragment.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String time) {
                        editText_StartTime.setText(time);
                    }
                });
                timeDialog.show(activity.getSupportFragmentManager(), "Select Time");

                break;

            case R.id.btn_right:

                // Three outcomes: in selection mode with checked items a confirm dialog leads to
                // deleteSelectedChats; in selection mode with nothing checked it just leaves the
                // mode; otherwise it enters the mode with an empty selection.
                if (adapter.selectionMode) {
                    if (selectedChats.size() > 0) {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        confirmDialog = new MessageDialog(R.string.del_confirm);
                        confirmDialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                deleteSelectedChats();
                            }
                        });
                        confirmDialog.show(getSupportFragmentManager(), "Del Chats");
                    } else {
                        adapter.selectionMode = false;
                        btnRight.setImageResource(R.drawable.selector_circle_empty);
                    }
                } else {
                    adapter.selectionMode = true;
                    btnRight.setImageResource(R.drawable.selector_circle_sel);
                    selectedChats.clear();
                }
                // Redraws the list so the adapter shows or hides its check boxes for the new
                // selectionMode.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more uses the current cursor, so it continues the window of the last query.
        loadChatHistory();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh is disabled in onCreate; this only closes the header if it is ever triggered.
        srLayout.finishRefresh();
    }
}
