/*
 * Lists one device's geofences, or all of the user's when DeviceID is -1, and hands every user
 * action to FencePresenter, which answers through the FenceView2 methods. onCreate builds the list
 * and then calls updateTitle and deleteFence; onRefresh and onRestart repeat deleteFence, and
 * load-more calls fetchFences. Results come back through showFences, appendFences or the two
 * finish methods, each of which ends srLayout's refresh or load-more animation. A long press opens
 * a confirm dialog whose confirm passes the fence's ElectricFenceId and row position to
 * createFence, and removeFence drops a row by that position.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.yw.hansong.adapter.FenceAdapter;
import com.yw.hansong.adapter.OnItemActionListener;
import com.yw.hansong.bean.FenceBean;
import com.yw.hansong.mvp.presenter.FencePresenter;
import com.yw.hansong.mvp.view.FenceView2;
import com.yw.hansong.views.MessageDialog;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

/**
 * Geofences of one device (or of the user when DeviceID is -1), with pull-to-refresh and
 * load-more. btn_right adds a fence, a long press removes one.
 */
public class Fence extends BActivity implements FenceView2, OnRefreshLoadmoreListener,
        OnItemActionListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.form)
    RelativeLayout form;

    /**
     * The activity itself, used as the context for the adapter and layout manager and as the start
     * point of FenceEdit.
     */
    BActivity activity;
    int deviceId;
    FencePresenter presenter;
    FenceAdapter adapter;
    /**
     * Given to the adapter at creation and afterwards only changed in place, never reassigned;
     * each change is followed by notifyDataSetChanged.
     */
    ArrayList<FenceBean> fences = new ArrayList<>();
    /**
     * The last confirm dialog, kept so a new long press can dismiss the old one before showing
     * another.
     */
    MessageDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence);
        // Fills the @BindView fields from the layout set just above; until this runs they are all
        // null.
        ButterKnife.bind(this);
        activity = this;
        // -1 lists all of the user's fences instead of one device's.
        deviceId = getIntent().getIntExtra("DeviceID", -1);

        setSupportActionBar(toolbar);
        // Non-null here only because setSupportActionBar ran on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new FenceAdapter(activity, fences);
        adapter.setOnRItemLongClickListener(this);
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(adapter);
        srLayout.setOnRefreshLoadmoreListener(this);

        presenter = new FencePresenter(this);
        // Both calls run only after the adapter and refresh listener exist, so results arriving
        // from the presenter have a list to fill.
        presenter.updateTitle();
        presenter.deleteFence();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // FenceEdit and FenceDevices may have changed the fences.
        presenter.deleteFence();
    }

    @OnClick({R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                // No DeviceID: FenceEdit shows any DeviceID but -1 as a fence it only views, so a
                // device's list opens it for a new fence as the all-fences list does.
                Intent intent = new Intent(activity, FenceEdit.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemAction(View v, final int position) {
        // Closes any dialog still open from an earlier long press, so at most one confirm dialog
        // is up at a time.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MessageDialog(R.string.delete_fence);
        dialog.setOnConfirmClickListener(new MessageDialog.ConfirmListener() {
            @Override
            public void onClick() {
                // position is the row as it was when the dialog opened; the same index goes to
                // createFence along with that row's ElectricFenceId.
                presenter.createFence(fences.get(position).ElectricFenceId, position);
            }
        });
        dialog.show(getSupportFragmentManager(), "DelFence");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.deleteFence();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.fetchFences();
    }

    /**
     * First page: replaces the list.
     */
    @Override
    public void showFences(ArrayList<FenceBean> fenceList) {
        // Cleared and refilled rather than replaced, so the list the adapter was built with stays
        // the one that changes.
        fences.clear();
        fences.addAll(fenceList);
        adapter.notifyDataSetChanged();
        // Stops the pull-to-refresh animation that onRefresh started.
        srLayout.finishRefresh();
    }

    /**
     * Next page: appended to the list.
     */
    @Override
    public void appendFences(ArrayList<FenceBean> fenceList) {
        // Unlike showFences, earlier pages stay; for example 10 shown rows plus a page of 10 give
        // 20.
        fences.addAll(fenceList);
        adapter.notifyDataSetChanged();
        srLayout.finishLoadmore();
    }

    /**
     * The first page failed.
     */
    @Override
    public void finishRefresh() {
        srLayout.finishRefresh();
    }

    /**
     * The next page failed.
     */
    @Override
    public void finishLoadMore() {
        srLayout.finishLoadmore();
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showTextToast(message);
    }

    /**
     * Shows the empty note when the first page came back empty, hides it otherwise.
     */
    @Override
    public void setEmptyVisible(boolean visible) {
        ll_empty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The text of the empty note.
     */
    @Override
    public void setEmptyText(String name) {
        tvEmpty.setText(name);
    }

    /**
     * The fence at position was removed.
     */
    @Override
    public void removeFence(int position) {
        // Removes by index; notifyDataSetChanged then redraws every row, not only the removed one.
        fences.remove(position);
        adapter.notifyDataSetChanged();
        // Only shows the empty note; it stays up until setEmptyVisible(false) hides it.
        if (fences.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Only toggles the spinner; the list stays visible and usable while it shows.
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
