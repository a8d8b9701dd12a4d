/*
 * Lists the devices of a group, identified by the CrowdID extra, in a one-column grid. onCreate
 * builds the adapter over the devices list and asks GroupAvatarPresenter to load members. Results
 * arrive through showDeviceList, which appends them to that list and refreshes the adapter.
 */
package com.yw.hansong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.hansong.R;
import com.yw.hansong.adapter.GroupSelectDeviceAdapter;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.mvp.presenter.GroupAvatarPresenter;
import com.yw.hansong.mvp.view.DeviceListView2;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

public class GroupSelectDevice extends BActivity implements DeviceListView2 {
    GroupAvatarPresenter presenter;
    /**
     * Created empty and passed to the adapter in onCreate. showDeviceList only appends, so a later
     * delivery adds entries after the earlier ones instead of replacing them.
     */
    ArrayList<DeviceBean> devices = new ArrayList<>();
    GroupSelectDeviceAdapter adapter;
    GroupSelectDevice activity;
    public int crowdId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.form)
    RelativeLayout form;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public int getCrowdId() {
        return this.crowdId;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showTextToast(msg);
    }

    @Override
    public void showDeviceList(ArrayList<DeviceBean> devices) {
        // For example, two calls with 3 devices each leave 6 entries.
        this.devices.addAll(devices);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_select_device);
        ButterKnife.bind(this);
        this.activity = this;
        this.crowdId = getIntent().getIntExtra("CrowdID", -1);
        // Without a CrowdID extra the screen is closed.
        if (this.crowdId == -1) {
            finish();
        }
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.ic_back_left);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupSelectDevice.this.finish();
            }
        });
        this.adapter = new GroupSelectDeviceAdapter(this.activity, this.devices);
        // A span count of 1 lays the grid out as a single column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
        this.recyclerView.setAdapter(this.adapter);
        // The adapter is set up before the load starts, so showDeviceList can notify it whenever
        // results arrive.
        this.presenter = new GroupAvatarPresenter(this);
        this.presenter.loadGroupMembers();
    }
}
