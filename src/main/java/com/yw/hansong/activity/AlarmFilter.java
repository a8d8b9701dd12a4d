/*
 * Shows a list of alarm message types with checkboxes, so the user can build a filter and return
 * it to the calling screen. The activity owns two lists, msgTypes and selectedIds, and passes both
 * to MsgTypeAdapter, which draws rows from them and reports check changes back through
 * onItemChecked. DeviceSelectPresenter drives the screen: onCreate starts it with fetchDevices,
 * and it calls back showMsgTypes, showLoading, showError, the select-all getters and setters and
 * finishWithFilter, reading input through getFilterStr, getSelectedIds and getCurrentDeviceId. The
 * result goes back to the caller as a "FilterStr" extra with RESULT_OK.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;
import com.yw.hansong.adapter.MsgTypeAdapter;
import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.mvp.presenter.DeviceSelectPresenter;
import com.yw.hansong.mvp.view.MsgTypeView;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

public class AlarmFilter extends BActivity implements MsgTypeView, MsgTypeAdapter.OnTypeCheckedListener {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.progress)
  ProgressBar progress;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.srLayout)
  SmartRefreshLayout srLayout;
  @BindView(R.id.form)
  RelativeLayout form;
  @BindView(R.id.btnSelectAll)
  Button btnSelectAll;

  /**
   * Both lists are shared by reference with the adapter built in onCreate, so rows only stay in
   * sync if they are changed in place and never reassigned.
   */
  ArrayList<MsgTypeBean> msgTypes = new ArrayList<>();
  ArrayList<Integer> selectedIds = new ArrayList<>();

  BActivity activity;

  int deviceId;

  /**
   * Starts true and is read and flipped only through isSelectAll and setSelectAll, which the
   * presenter uses when the select-all button is pressed.
   */
  boolean selectAll = true;


  MsgTypeAdapter adapter;


  DeviceSelectPresenter presenter;

  @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
  private void showProgress(final boolean show) {
    int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
    form.setVisibility(show ? View.GONE : View.VISIBLE);
    form.animate()
        .setDuration(shortAnimTime)
        .alpha(show ? 0 : 1)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            form.setVisibility(show ? View.GONE : View.VISIBLE);
          }
        });

    progress.setVisibility(show ? View.VISIBLE : View.GONE);
    progress.animate()
        .setDuration(shortAnimTime)
        .alpha(show ? 1 : 0)
        .setListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            progress.setVisibility(show ? View.VISIBLE : View.GONE);
          }
        });
  }



  @Override
  public void showMsgTypes(ArrayList<MsgTypeBean> types) {
    // Appends rather than replaces, so if this is called twice the types are listed twice.
    msgTypes.addAll(types);
    // The presenter updates the selection before the adapter redraws, so the rows show their
    // checked state on the first draw.
    presenter.saveSelection();
    adapter.notifyDataSetChanged();
  }



  @Override
  public void finishWithFilter(String title) {

    Intent intent = new Intent();
    intent.putExtra("FilterStr", title);
    // Reuses the "FilterStr" key that getFilterStr reads from the starting intent.
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void onItemChecked(boolean check, Integer id) {
    if (selectedIds == null) {
      selectedIds = new ArrayList<>();
    }
    if (check == true) {
      // Does not check for duplicates, so checking the same id twice without unchecking stores it
      // twice.
      selectedIds.add(id);
    } else {
      // id is an Integer, so this calls remove(Object) and drops the first equal value rather than
      // the item at that index.
      selectedIds.remove(id);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.form_msg_type_filter);
    ButterKnife.bind(this);
    activity = this;

    // Defaults to -1 when no "DeviceID" extra is passed. getCurrentDeviceId returns this value.
    deviceId = getIntent().getIntExtra("DeviceID", -1) ;
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbar.setNavigationIcon(R.drawable.back);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    presenter = new DeviceSelectPresenter(this);

    // The adapter is built after ButterKnife.bind and after activity is set, because it needs the
    // context and the view is already bound.
    adapter = new MsgTypeAdapter(activity, msgTypes, selectedIds);
    adapter.setOnItemCheckListener(this);
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // Runs last, once the presenter, adapter and RecyclerView exist, because the presenter's
    // callbacks such as showMsgTypes touch the adapter.
    presenter.fetchDevices();


  }

  @OnClick({R.id.btnSelectAll, R.id.btnCancel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btnSelectAll:
        // toggleSelected changes the shared selectedIds list, so the adapter is told to redraw
        // every row right after it.
        presenter.toggleSelected();
        adapter.notifyDataSetChanged();
        break;
      case R.id.btnCancel:
        // Cancel does not simply close the screen; it asks the presenter to build the summary,
        // which may end in finishWithFilter.
        presenter.updateSummary();
        break;
    }
  }


  @Override
  public String getFilterStr() {
    // Returns null when the caller passed no "FilterStr" extra.
    return getIntent().getStringExtra("FilterStr");
  }

  @Override
  public boolean isSelectAll() {
    return selectAll ;
  }

  @Override
  public void setSelectAll(boolean selectAll) {
    this.selectAll = selectAll;
  }

  @Override
  public void setSelectAllText(int resourceId) {
    btnSelectAll.setText(resourceId);
  }

  @Override
  public void showError(String error) {
    ToastUtils.showTextToast(error);
  }

  @Override
  public void showLoading(boolean loading) {
    showProgress(loading);
  }


  @Override
  public ArrayList<MsgTypeBean> getSelectedTypes() {
    // Returns the full list of loaded types, not only the checked ones; the checked ids come from
    // getSelectedIds.
    return msgTypes;
  }

  @Override
  public ArrayList<Integer> getSelectedIds() {
    return selectedIds;
  }

  @Override
  public int getCurrentDeviceId() {
    return deviceId;
  }
}
