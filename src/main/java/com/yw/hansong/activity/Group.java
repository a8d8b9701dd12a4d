/*
 * Shows the user's groups in a single-column list with pull-to-refresh, and offers creating or
 * joining a group from a popup menu. A refresh can be pulled by the user or started from onCreate,
 * from a create or join screen that returns RESULT_OK, or from an ActionEvent with code 3. Each
 * one calls GroupPresenter.loadGroups, which answers through showCrowds or finishRefresh. Joining
 * needs the camera permission; when it is missing it is requested first, and the join screen opens
 * once it is granted. Tapping a group opens GroupMonitor with that group's id.
 */
package com.yw.hansong.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yw.hansong.R;
import com.yw.hansong.adapter.CrowdAdapter;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.mvp.presenter.GroupPresenter;
import com.yw.hansong.mvp.view.CrowdListView;
import com.yw.hansong.views.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Group extends BActivity implements PopupMenu.OnMenuItemClickListener, CrowdListView, OnItemClickListener, OnRefreshListener {
    @BindView(R.id.cv_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srLayout;
    @BindView(R.id.toolbar)
    Toolbar    toolbar;

    private String tag = "App-GroupF";

    /**
     * Shared with CrowdAdapter, so it must be changed in place and not reassigned, or the adapter
     * would keep showing the old list.
     */
    ArrayList<CrowdBean> crowdList = new ArrayList<>();
    BActivity activity;
    public CrowdAdapter adapter;
    public GroupPresenter presenter;

    /**
     * Delivered on the main thread because it touches the refresh layout; only an ActionEvent with
     * code 3 acts. The subscriber is registered in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(ActionEvent actionEvent){
        if (actionEvent.code == 3) srLayout.autoRefresh();
    }

    @Override
    public void showCrowds(ArrayList<CrowdBean> beans) {
        // Clear then addAll keeps the adapter's reference valid; notifyDataSetChanged redraws all
        // rows, and only then is the refresh spinner stopped.
        this.crowdList.clear();
        this.crowdList.addAll(beans);
        this.adapter.notifyDataSetChanged();
        srLayout.finishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        this.activity = this;

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Group.this.finish();
            }
        });

        adapter = new CrowdAdapter(this, crowdList);
        adapter.setOnRItemClickListener(this);
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
        recyclerView.setAdapter(adapter);
        srLayout.setOnRefreshListener(this);
        presenter = new GroupPresenter(this);

        // autoRefresh fires onRefresh, so the first load takes the same path as a user's pull.
        srLayout.autoRefresh();
    }

    private boolean checkCameraPermission() {
        // Below Android 6.0 permissions are granted at install, so the check passes. From 6.0, a
        // missing camera permission is requested and false returned, and the answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * requestCode and joinRequestCode are both 1, but one returns through
     * onRequestPermissionsResult and the other through onActivityResult, so they do not clash;
     * createRequestCode 0 and joinRequestCode 1 tell the two activity results apart.
     */
    private final int createRequestCode = 0, joinRequestCode = 1, requestCode = 1;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_join:
                if (checkCameraPermission()){
                    Intent intent = new Intent(this.activity, GroupJoin.class);
                    startActivityForResult(intent, joinRequestCode);
                }
                break;
            case R.id.action_create:
                Intent intent = new Intent(this.activity, GroupCreate.class);
                startActivityForResult(intent, createRequestCode);
                break;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Continues only on a single granted result for this request; checkCameraPermission then
        // returns true and opens the join screen, so a denial leaves the user on this list.
        if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == this.requestCode){
            if (checkCameraPermission()){
                Intent intent = new Intent(this.activity, GroupJoin.class);
                startActivityForResult(intent, joinRequestCode);
            }
        }
    }

    @OnClick(R.id.btn_cr_control)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_add_crowd:
                PopupMenu popupMenu = new PopupMenu(this.activity, view);
                try {
                    // PopupMenu's private mPopup helper is read by reflection to force icons to
                    // show; if that fails the error is printed and the menu still shows, without
                    // icons.
                    Field field = PopupMenu.class.getDeclaredField("mPopup");
                    field.setAccessible(true);
                    MenuPopupHelper menuPopupHelper = (MenuPopupHelper) field.get(popupMenu);
                    menuPopupHelper.setForceShowIcon(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                popupMenu.getMenuInflater().inflate(R.menu.menu_crowd_control, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showTextToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadGroups();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.activity, GroupMonitor.class);
        // position indexes crowdList, the list the adapter displays; the tapped group's CrowdId
        // goes under the CrowdID extra.
        intent.putExtra("CrowdID", this.crowdList.get(position).CrowdId);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The join and create screens both lead to the same reload, and only when they finish with
        // RESULT_OK; a cancel leaves the list as it is.
        switch (requestCode){
            case joinRequestCode:
                if (resultCode == Activity.RESULT_OK)
                    srLayout.autoRefresh();
                break;
            case createRequestCode:
                if (resultCode == Activity.RESULT_OK)
                    srLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void finishRefresh() {
        srLayout.finishRefresh();
    }
}
