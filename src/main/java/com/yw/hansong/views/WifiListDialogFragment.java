/*
 * Shows a list of scanned Wi-Fi networks and reports a tapped one to the select listener, leaving
 * the dialog open. Its scan button closes the dialog and starts a fresh search through the command
 * listener of the WifiView passed in. Without a WifiView, the title and scan button are hidden and
 * the dialog is a plain pick list. The public showing flag follows show() and every dismissal.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.adapter.WiFiResultAdapter;
import com.yw.hansong.bean.WiFiSResultBean;
import com.yw.hansong.mvp.view.WifiView;
import com.yw.hansong.utils.App;

import java.util.ArrayList;

/**
 * WIFI列表对话框
 */
public class WifiListDialogFragment extends DialogFragment implements View.OnClickListener, OnItemClickListener {

    RecyclerView recyclerView;

    /**
     * The list from the opener, shared with the adapter and indexed by onItemClick; it is null
     * after recreation.
     */
    ArrayList<WiFiSResultBean> wifiResults;

    OnWifiSelectListener selectListener;

    BActivity activity;

    WiFiResultAdapter wifiAdapter;

    /**
     * Set in show() and cleared whenever the dialog is dismissed.
     */
    public boolean showing;

    /**
     * Source of the search command for the scan button; when null, the scan controls are hidden.
     */
    private WifiView wifiView;

    @SuppressLint({"ValidFragment", "NewApi"})
    public WifiListDialogFragment() {
    }

    @SuppressLint({"ValidFragment", "NewApi"})
    public WifiListDialogFragment(Activity activity, ArrayList<WiFiSResultBean> wifis, WifiView wifiView) {
        this.activity = (BActivity) activity;
        this.wifiResults = wifis;
        this.wifiView = wifiView;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    /**
     * Catches dismissals that bypass dismiss(), such as a back press or an outside touch.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }


    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btn_bottom_cancel:
                dismiss();
                break;
            // Closes first, then asks the WifiView's command listener for a new search, passing
            // the WifiView along.
            case R.id.btn_bottom_scan:
                dismiss();
                wifiView.getCommand().onSearchWifi(wifiView);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Re-created by the system, the dialog has lost what its opener handed in, so it closes.
        if (wifiResults == null) {
            dismissAllowingStateLoss();
            return null;
        }
        //设置弹框视图
        View view = inflater.inflate(R.layout.dialog_wifi_layout, container, false);
        recyclerView = view.findViewById(R.id.recycler_view_wifi_result);

        wifiAdapter = new WiFiResultAdapter(activity, wifiResults);
        wifiAdapter.setOnRItemClickListener(this);

        // A one-column grid, which lays the networks out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wifiAdapter);


        Button cancel = view.findViewById(R.id.btn_bottom_cancel);
        Button scan = view.findViewById(R.id.btn_bottom_scan);

        cancel.setOnClickListener(this);
        scan.setOnClickListener(this);

        // Without a WifiView the scan button has no command to call, so it is hidden along with
        // the title.
        if (wifiView == null) {
            view.findViewById(R.id.tv_bottom_title).setVisibility(View.GONE);
            scan.setVisibility(View.GONE);
        }


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //大小设置
        Dialog dialog = getDialog();
        if (dialog != null) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window window = dialog.getWindow();
            // Width is 90% of the screen and the height wraps the content, as in the other dialogs
            // here.
            window.setLayout((int) (dm.widthPixels * 0.9), ActionBar.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        showing = true;
    }

    /**
     * The position indexes wifiResults directly, so the adapter must show that list in the same
     * order. With no listener set, the tap is ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (selectListener != null) {
            selectListener.onWifiSelected(wifiResults.get(position));
        }
    }

    public interface OnWifiSelectListener {
        public void onWifiSelected(WiFiSResultBean wifi);
    }

    public void setOnWifiSelectListener(OnWifiSelectListener listener) {
        selectListener = listener;
    }
}
