/*
 * Shows the user's devices grouped in an expandable list, with All, Online and Offline filter
 * tabs, a keyword search box, pull-to-refresh, a QR scan entry and a payment prompt. The fragment
 * inflates and binds its views, then wires listeners and builds a DevicesGroupPresenter in
 * onActivityCreated, passing itself as the DeviceGroupView. User actions such as refresh, filter
 * change, search and device tap are forwarded to that presenter. The view callbacks showGroups,
 * finishRefresh, showError and relogin update the screen, and getKeyword and getFilterId expose
 * the current search state. Errors the fragment does not handle itself are passed to the hosting
 * activity through OnFragmentInteractionListener.
 */
package com.yw.hansong.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.Capture;
import com.yw.hansong.activity.Loading;
import com.yw.hansong.activity.PayPlatform;
import com.yw.hansong.adapter.DeviceExpandableAdapter;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceGroupBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.mvp.presenter.DevicesGroupPresenter;
import com.yw.hansong.mvp.view.DeviceGroupView;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DevicesGroupF extends Fragment implements DeviceGroupView, OnRefreshListener, RadioGroup.OnCheckedChangeListener, DeviceExpandableAdapter.OnDeviceActionListener {
    private String TAG = "HanSong-DevicesGroupF";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etKeyword)
    EditText etKeyword;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.srLayout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.elv)
    ExpandableListView elv;


    @BindView(R.id.rbtnAll)
    AppCompatRadioButton rbtnAll;
    @BindView(R.id.rbtnOnline)
    AppCompatRadioButton rbtnOnline;
    @BindView(R.id.rbtnOffline)
    AppCompatRadioButton rbtnOffline;
    public DevicesGroupPresenter presenter;
    DeviceExpandableAdapter adapter;
    ArrayList<DeviceGroupBean> deviceGroups = new ArrayList<>();
    /**
     * True until the first showGroups call expands every group, so later reloads keep whatever the
     * user collapsed or expanded.
     */
    boolean expandOnLoad = true;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while attached.
     */
    OnFragmentInteractionListener listener;

    /**
     * Kept so an earlier pay dialog can be dismissed before a new one is shown.
     */
    ConfirmDialogFragment dialog;

    private final int REQUEST_CAMERA_PERMISSION = 1;
    /**
     * Returns true when scanning may start now; false means a request is pending and
     * onRequestPermissionsResult continues the flow.
     */
    private boolean checkCameraPermission() {
        // Runtime permissions only exist from API 23, so older devices are treated as granted.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        if (getActivity().checkSelfPermission(
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        requestPermissions(new String[]{Manifest.permission.CAMERA},
                REQUEST_CAMERA_PERMISSION);

        return false;
    }

    @Override
    public void onDeviceSelected(int code) {
        if(listener != null){
            switch (code) {
                case 5:
                    ToastUtils.showResToast(R.string.token_invalid);
                    break;
                case 6:
                case 7:
                    break;
                default:
                    listener.onErrorCode(code);
            }
        }
    }


    @Override
    public void showError(String error) {
        // Suppressed while the fragment is hidden, so a background tab does not toast.
        if(!isHidden())
            ToastUtils.showTextToast(error);
    }





    /**
     * Must be implemented by the hosting context, or onAttach throws.
     */
    public interface OnFragmentInteractionListener {
        void onErrorCode(int error);
    }
    BActivity activity;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Cast assumes the host is a BActivity; it is needed for the support action bar and for
        // the pay dialog's fragment manager.
        activity = (BActivity) getActivity();
        ((BActivity)getActivity()).setSupportActionBar(toolbar);
        ((BActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        adapter = new DeviceExpandableAdapter(this, deviceGroups);
        adapter.setOnDeviceActionListener(this);
        elv.setAdapter(adapter);
        srLayout.setOnRefreshListener(this);
        rg.setOnCheckedChangeListener(this);
        // The search key on the soft keyboard reloads with the current keyword and then hides the
        // keyboard.
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    presenter.reloadGroups();
                    //隐藏软键盘
                    ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // Only clearing the box triggers a reload; typing alone does not filter until search is
        // pressed.
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = etKeyword.getText().toString().trim();
                if(TextUtils.isEmpty(key)){
                    presenter.reloadGroups();
                }
            }
        });

        // Created after the listeners are set; setUserVisibleHint checks for null because it can
        // run before this point.
        presenter = new DevicesGroupPresenter(DevicesGroupF.this);
        // The first load passes false, unlike the refresh and visibility paths, which pass true.
        presenter.requestGroups(false);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the scanner and 2 is the payment screen; a successful return from
        // either refreshes the list.
        if((requestCode == 0 || requestCode == 2) && resultCode == Activity.RESULT_OK){
            srLayout.autoRefresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (DevicesGroupF.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.devices_group_f, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onDeviceSelected stops forwarding codes once detached.
        listener = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                requestCode == REQUEST_CAMERA_PERMISSION) {
            // Re-checked after the grant so the scanner launches through the same path as a direct
            // tap.
            if (checkCameraPermission()) {
                startActivityForResult(new Intent(getActivity(), Capture.class), 0);
            }
        }
    }

    @OnClick({R.id.ivScan, R.id.ivRefresh})
    public void onViewClicked(View view) {
        // ivScan and ivRefresh are the only views routed here by the binding.
        switch (view.getId()) {
            case R.id.ivScan:
                if (checkCameraPermission()) {
                    startActivityForResult(new Intent(getActivity(), Capture.class), 0);
                }
                break;
            case R.id.ivRefresh:
                srLayout.autoRefresh();
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && presenter != null){
            presenter.requestGroups(true);
        }
    }

    @Override
    public void relogin() {
        startActivity(new Intent(getActivity(), Loading.class));
        AppPreferences.getInstance().putBoolean2(AppPreferences.autoLoginKey, false);
        App.getInstance().finishAllActivities();
        App.getInstance().clearAll();
        ToastUtils.showResToast(R.string.relogin);
    }


    @Override
    public void showGroups(ArrayList<DeviceGroupBean> groups, int cntAll, int cntOnline, int cntOffline, boolean notify) {
        rbtnAll.setText(getString(R.string.all) + " (" + String.valueOf(cntAll) + ")");
        rbtnOnline.setText(getString(R.string.online) + " (" + String.valueOf(cntOnline) + ")");
        rbtnOffline.setText(getString(R.string.offline) + " (" + String.valueOf(cntOffline) + ")");
        // Cleared and refilled rather than reassigned, keeping the same list object that was
        // passed to the adapter.
        deviceGroups.clear();
        deviceGroups.addAll(groups);
        adapter.notifyDataSetChanged();
        // Ends any running pull-to-refresh animation once new data arrives.
        srLayout.finishRefresh();
        if(expandOnLoad){
            // getCount counts groups here, so each group index from 0 to cnt-1 is expanded.
            int cnt = elv.getCount();
            for(int i=0; i<cnt; i++){
                elv.expandGroup(i);
            }
            expandOnLoad = false;
        }
        // When notify is true, an ActionEvent with code 8 is broadcast on the default EventBus.
        if(notify)
            EventBus.getDefault().post(new ActionEvent(8));
    }



    public static DevicesGroupF newInstance() {
        DevicesGroupF fragment = new DevicesGroupF();
        return fragment;
    }

    @Override
    public String getKeyword() {
        // Trimmed, so a keyword of only spaces reads as empty.
        return etKeyword.getText().toString().trim();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        presenter.loadGroups();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.requestGroups(true);
    }

    @Override
    public void finishRefresh() {
        srLayout.finishRefresh();
    }

    private final int FILTER_ALL = 0;
    public final int FILTER_ONLINE = 1;
    public final int FILTER_OFFLINE = 2;
    @Override
    public int getFilterId() {
        // Returns the checked radio button's view id.
        return rg.getCheckedRadioButtonId();
    }



    @Override
    public void onDeviceAction(int deviceId) {
        DeviceBean device = App.getInstance().getDevice(deviceId);
        if(device != null && (device.Status==4 || device.Status==5) &&App.getInstance().getDevice(deviceId).Power == 1){
            DeviceModelBean model = App.getInstance().getDeviceModel(device.Model);
            if(device.MPay){
                if(dialog!=null)
                    dialog.dismiss();
                dialog = new ConfirmDialogFragment(activity, getString(R.string.pay_tip),
                        device.Status==4?model.MPayExpired:model.MPayText);
                dialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
                    @Override
                    public void onClick() {
                        // Request code 2 makes onActivityResult refresh the list after a
                        // successful payment.
                        startActivityForResult(new Intent(activity, PayPlatform.class).putExtra("DeviceID", deviceId), 2);
                    }
                });
                // Status 4 labels the button with pay_now, Status 5 with pay.
                dialog.setConfirmText(getString(device.Status==4?R.string.pay_now:R.string.pay));
                dialog.show(activity.getSupportFragmentManager(), "Pay");
            }
        }else{
            presenter.selectDevice(deviceId);
        }
    }
}
