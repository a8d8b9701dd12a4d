/*
 * Shows the alarm message list with pull-to-refresh, load-more, keyword search, a type filter and
 * a delete mode, and serves as the view for AlarmPresenter. The fragment owns msgList and
 * selectedMsgs; the presenter reads them back through getMsgList and getSelected, reads the search
 * and filter inputs through getKeyword and getMsgTypeFilter, and returns results through showMsgs,
 * appendMsgs, showNewMsgs and exitDeleteMode. MsgAdapter and the checkbox adapter MsgAdapter2
 * share msgList, and deleteMode decides which is attached and notified. Views are bound in
 * onCreateView and the presenter is created in onActivityCreated, and the listeners depend on
 * both.
 */
package com.yw.hansong.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yw.hansong.R;
import com.yw.hansong.activity.AlarmFilter;
import com.yw.hansong.activity.AlarmMap;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.adapter.MsgAdapter;
import com.yw.hansong.adapter.MsgAdapter2;
import com.yw.hansong.adapter.OnItemActionListener;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.mvp.presenter.AlarmPresenter;
import com.yw.hansong.mvp.view.MsgView;
import com.yw.hansong.views.MessageDialog;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AlarmF extends Fragment implements MsgView, OnRefreshLoadmoreListener,
        OnItemActionListener, MsgAdapter2.OnItemCheckListener, OnItemClickListener {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.form)
    RelativeLayout form;
    @BindView(R.id.btnRight)
    ImageButton btnRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnClear)
    Button btnClear;
    @BindView(R.id.etKeyword)
    EditText etKeyword;

    private String logTag = "HanSong-AlarmsF";

    public AlarmPresenter presenter;

    MsgAdapter msgAdapter;
    MsgAdapter2 gridAdapter;
    BActivity activity;
    /**
     * Backing list for both adapters, handed out live by getMsgList; after any change the attached
     * adapter must be notified.
     */
    ArrayList<MsgBean> msgList = new ArrayList<>();
    /**
     * Messages checked in delete mode, added and removed by onCheckedChanged and emptied by
     * exitDeleteMode.
     */
    ArrayList<MsgBean> selectedMsgs = new ArrayList<>();

    private final int defaultPage = 0;

    /**
     * Filter string returned by AlarmFilter; null until that screen first returns RESULT_OK.
     */
    String filterStr;

    /**
     * True while MsgAdapter2 is attached; btnRight then confirms deletion instead of entering
     * delete mode.
     */
    boolean deleteMode;

    /**
     * Only one confirmation dialog is kept; each handler dismisses the previous one before showing
     * a new one.
     */
    MessageDialog confirmDialog;

    public AlarmF() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment AlarmF.
     */
    public static AlarmF newInstance() {
        return new AlarmF();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_msgs, container, false);
        // The @BindView fields stay null until this call, so view access must wait for it.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host must be a BActivity, or this cast throws ClassCastException.
        activity = (BActivity) getActivity();

        msgAdapter = new MsgAdapter(activity, msgList);
        msgAdapter.setOnRItemLongClickListener(this);
        msgAdapter.setOnRItemClickListener(this);

        gridAdapter = new MsgAdapter2(activity, msgList);
        gridAdapter.setOnItemCheckListener(this);

        // A one-column grid lays rows out as a vertical list for both adapters.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(msgAdapter);

        srLayout.setOnRefreshLoadmoreListener(this);
        // Handles only the keyboard search action: it starts a search and hides the keyboard, and
        // returns false for other actions so their default handling runs.
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.searchAlarms();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    ret = true;
                }
                return ret;
            }
        });
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Once the box is empty the first page is reloaded, so clearing the keyword restores
            // the unfiltered list; onRefresh and onLoadmore clearing the text also trigger this
            // when the box held text.
            @Override
            public void afterTextChanged(Editable s) {
                String content = etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    presenter.loadAlarmPage(25, false);
                }
            }
        });

        // Built after the listeners above are set, then immediately loads the first page with the
        // same arguments as the other reload paths.
        presenter = new AlarmPresenter(this);
        presenter.loadAlarmPage(25, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the one used to start AlarmFilter; a cancelled filter screen leaves
        // filterStr as it was.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {

            filterStr = data.getStringExtra("FilterStr");

            // The reload picks up the new filter through getMsgTypeFilter.
            presenter.loadAlarmPage(25, false);
        }
    }

    @OnClick({R.id.btnFilter, R.id.btnRight, R.id.btnClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnFilter:
                Intent intent = new Intent(activity, AlarmFilter.class);
                intent.putExtra("FilterStr", filterStr);
                startActivityForResult(intent, 0);
                break;
            case R.id.btnRight:
                // In delete mode the button confirms: with checked messages it asks before
                // deleting them, with none it just leaves delete mode.
                if (deleteMode) {
                    if (selectedMsgs.size() > 0) {
                        if (confirmDialog != null) confirmDialog.dismiss();
                        confirmDialog = new MessageDialog(getString(R.string.confirm_del_msg));
                        confirmDialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
                            @Override
                            public void onClick() {
                                presenter.deleteChecked();
                            }
                        });
                        confirmDialog.show(getFragmentManager(), "Del Msgs");
                    } else {
                        // Leaves delete mode inline without the gridAdapter reset and EventBus
                        // post that exitDeleteMode performs; selectedMsgs is already empty in this
                        // branch.
                        deleteMode = false;
                        btnRight.setImageResource(R.mipmap.btn_edit);
                        btnClear.setVisibility(View.GONE);
                        recyclerView.setAdapter(msgAdapter);
                    }
                } else {
                    // Entering delete mode attaches the checkbox adapter over the same msgList and
                    // shows btnClear.
                    deleteMode = true;
                    btnRight.setImageResource(R.mipmap.ic_confirm);
                    btnClear.setVisibility(View.VISIBLE);
                    recyclerView.setAdapter(gridAdapter);
                }
                break;
            // btnClear asks the presenter to clear all alarms, whatever is checked.
            case R.id.btnClear:
                if (confirmDialog != null) confirmDialog.dismiss();
                confirmDialog = new MessageDialog(getString(R.string.confirm_clear_msgs));
                confirmDialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        presenter.clearAlarms();
                    }
                });
                confirmDialog.show(getFragmentManager(), "clear Msgs");

                break;
        }
    }

    /**
     * Reattaches the list adapter and empties both the adapter's checks and selectedMsgs so the
     * next delete mode starts with nothing selected, then posts an ActionEvent with code 5 to
     * EventBus subscribers.
     */
    @Override
    public void exitDeleteMode() {
        deleteMode = false;
        btnRight.setImageResource(R.mipmap.btn_edit);
        btnClear.setVisibility(View.GONE);
        recyclerView.setAdapter(msgAdapter);

        gridAdapter.clearChecked();
        // While the grid was attached only gridAdapter was notified, so the list adapter is
        // refreshed here.
        msgAdapter.notifyDataSetChanged();

        selectedMsgs.clear();
        EventBus.getDefault().post(new ActionEvent(5));
    }

    @Override
    public void showMsgs(ArrayList<MsgBean> datas, boolean append) {
        if (append) {
            msgList.clear();
        }
        msgList.addAll(0, datas);

        if (deleteMode) {
            gridAdapter.notifyDataSetChanged();
        } else {
            msgAdapter.notifyDataSetChanged();
        }

        // Ends the pull-down indicator; appendMsgs ends the load-more indicator instead.
        srLayout.finishRefresh();
    }

    @Override
    public void appendMsgs(ArrayList<MsgBean> datas) {
        // Older messages go after the ones already shown.
        msgList.addAll(datas);

        if (deleteMode) {
            gridAdapter.notifyDataSetChanged();
        } else {
            msgAdapter.notifyDataSetChanged();
        }

        srLayout.finishLoadmore();
    }

    @Override
    public void showNewMsgs(ArrayList<MsgBean> datas) {
        // Replaces the whole list and, unlike showMsgs, leaves the refresh indicator alone.
        msgList.clear();
        msgList.addAll(datas);

        if (deleteMode) {
            gridAdapter.notifyDataSetChanged();
        } else {
            msgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCheckedChanged(boolean checked, int pos) {
        if (checked) {
            selectedMsgs.add(msgList.get(pos));
        } else {
            selectedMsgs.remove(msgList.get(pos));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Hides the form and shows the spinner while loading, the reverse otherwise. Each view's
     * visibility is set at once and again when its alpha animation ends, and the alpha targets are
     * 0 and 1 so a view shown again is opaque.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void setLoading(final boolean loading) {
        // Use the ViewPropertyAnimator APIs to fade in the progress spinner
        // and fade out the form, or the other way round.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        form.setVisibility(loading ? View.GONE : View.VISIBLE);
        form.animate().setDuration(shortAnimTime).alpha(
                loading ? 0.0f : 1.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                form.setVisibility(loading ? View.GONE : View.VISIBLE);
            }
        });

        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime).alpha(
                loading ? 1.0f : 0.0f).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * The presenter is called before the keyword is cleared, so if it reads getKeyword at once it
     * still sees the old text.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.loadOlderAlarms();
        etKeyword.getText().clear();
    }

    /**
     * Asks for newer alarms with the initial-load arguments; as in onLoadmore, the keyword is
     * cleared only after the presenter call.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadNewerAlarms(25, false);
        etKeyword.getText().clear();
    }

    @Override
    public String getMsgTypeFilter() {
        return filterStr;
    }

    /**
     * Returns the live list, not a copy, so presenter changes reach both adapters once notified.
     */
    @Override
    public ArrayList<MsgBean> getMsgList() {
        return msgList;
    }

    @Override
    public ArrayList<MsgBean> getSelected() {
        return selectedMsgs;
    }

    /**
     * Trimmed, so a keyword of only spaces counts as empty.
     */
    @Override
    public String getKeyword() {
        return etKeyword.getText().toString().trim();
    }

    @Override
    public void finishRefresh() {
        srLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        srLayout.finishLoadmore();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    /**
     * Only messages with Detail set open AlarmMap, which gets the tapped row's device and message
     * ids.
     */
    @Override
    public void onItemClick(View view, int location) {
        if (msgList.get(location).Detail) {
            Intent intent = new Intent(activity, AlarmMap.class);
            intent.putExtra("DeviceID", msgList.get(location).DeviceId);
            intent.putExtra("MessageID", msgList.get(location).MessageId);
            startActivity(intent);
        }
    }

    /**
     * Long-press handler registered through setOnRItemLongClickListener: after confirmation it
     * deletes the single message at position, the index given when the item was pressed.
     */
    @Override
    public void onItemAction(View view, int position) {

        if (confirmDialog != null) confirmDialog.dismiss();
        confirmDialog = new MessageDialog(getString(R.string.confirm_del_msg));
        confirmDialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
            @Override
            public void onClick() {
                presenter.deleteAlarm(position);
            }
        });
        confirmDialog.show(getFragmentManager(), "Del Msg");
    }
}
