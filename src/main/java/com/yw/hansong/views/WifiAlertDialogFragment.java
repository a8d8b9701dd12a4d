/*
 * Lets the user switch a device's Wi-Fi alert on or off and edit up to five entries, each a name
 * paired with a network SSID. onCreateView pre-fills the checkbox and entries from the command's
 * current parameter string. Tapping an entry's SSID records its position and then either asks the
 * presenter to show the stored scan results or starts a search through the search listener.
 * Through the WifiView methods the presenter reports the scanning state, the scan results and the
 * picked network, which showWifi writes into the recorded entry. Confirm encodes everything back
 * into a pipe-separated string for the confirm listener.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.Command;
import com.yw.hansong.adapter.WiFiAlertAdapter;
import com.yw.hansong.bean.WiFiAlertItemBean;
import com.yw.hansong.bean.WiFiSResultBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.mvp.view.CommandView;
import com.yw.hansong.mvp.view.WifiView;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ByteUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * WIFI告警信息对话框
 */
public class WifiAlertDialogFragment extends DialogFragment implements View.OnClickListener, WifiView {

    //Dialog标题
    String title;
    RecyclerView recyclerView;

    BActivity activity;

    CommandInfoBean commandInfo;


    /**
     * True between show() and dismissal; the presenter reads it through isConnected().
     */
    private boolean showing;

    private CommandView presenter;

    /**
     * Created only by the argument constructor. It stays null after recreation, which onCreateView
     * checks.
     */
    private List<WiFiAlertItemBean> alertItems;

    /**
     * Latest scan results from the presenter. While this is null, tapping an SSID starts a new
     * search instead of showing a list.
     */
    private ArrayList<WiFiSResultBean> wifiResults;

    WiFiAlertAdapter alertAdapter;

    OnAlertConfirmListener confirmListener;

    Command.WifiSearchListener searchListener;

    OnDialogDismissListener dismissListener;

    CheckBox alertCheckBox;

    private View rootView;

    /**
     * Index of the entry whose SSID is being picked; showWifi writes into it.
     */
    private int selectedPosition;

    TextView emptyView;

    @SuppressLint({"ValidFragment", "NewApi"})
    public WifiAlertDialogFragment() {
    }

    @SuppressLint({"ValidFragment", "NewApi"})
    public WifiAlertDialogFragment(Activity activity, CommandView presenter, String title, CommandInfoBean commandInfo) {
        this.activity = (BActivity) activity;
        this.presenter = presenter;
        this.title = title;
        this.commandInfo = commandInfo;
        alertItems = new LinkedList<>();
    }

    /**
     * The empty view doubles as a scanning indicator: while it is visible, SSID taps do not start
     * another search.
     */
    @Override
    public void setScanning(boolean isScanning) {
        if (isScanning) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    @Override
    public void showWifiList(ArrayList<WiFiSResultBean> resultBeans) {
        wifiResults = resultBeans;
    }

    @Override
    public void showWifi(String SSID, String HexSSID) {
        // Guards against a position that is no longer in the list, e.g. 3 when only 2 entries
        // remain.
        if (alertItems.size() > selectedPosition) {
            alertItems.get(selectedPosition).SSID = SSID;
            alertItems.get(selectedPosition).HexSSID = HexSSID;
            alertAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btn_bottom_cancel:
                if (dismissListener != null) {
                    dismissListener.onDismiss2();
                }
                dismiss();
                break;
            case R.id.btn_bottom_confirm:
                String parameter = null;
                if (alertCheckBox.isChecked()) {
                    // Enabled alerts start with "01", followed by a name and a hex SSID for each
                    // entry. Two entries give "01|n1|s1|n2|s2", where each n is the entry name's
                    // UTF-16 bytes in hex.
                    parameter = "" + "01";
                    // Each entry needs a name and an SSID. The first gap shows a message and
                    // leaves the dialog open without calling the listener.
                    if (alertItems.size() == 0) {
                        ToastUtils.showResToast(R.string.err_wifi_list_empty);
                        return;
                    }
                    int i = 0;
                    while (i < alertItems.size()) {
                        if (alertItems.get(i).Name == null || alertItems.get(i).Name.length() == 0) {
                            ToastUtils.showResToast(R.string.error_params_empty);
                            return;
                        }
                        if (alertItems.get(i).SSID == null || alertItems.get(i).SSID.length() == 0) {
                            ToastUtils.showResToast(R.string.notice_input_wifi_alert_ssid);
                            return;
                        }
                        parameter += "|" + ByteUtils.bytesToHex(ByteUtils.utf16StringToBytes(alertItems.get(i).Name)) + "|" + alertItems.get(i).HexSSID;
                        i++;
                    }
                } else {
                    // Disabled alerts send "00||" whatever entries are listed.
                    parameter = "00||";
                }
                confirmListener.onConfirm(parameter);
                dismiss();
                break;
            case R.id.btn_alert_config_ssid_add: //新增元素项到列表中
                // At most five entries are allowed; beyond that a message is shown and nothing is
                // added.
                if (alertItems.size() >= 5) {
                    ToastUtils.showResToast(R.string.err_wifi_add_more);
                    return;
                }
                WiFiAlertItemBean wiFiAlertItemBean = new WiFiAlertItemBean();
                alertItems.add(wiFiAlertItemBean);
                alertAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-created by the system, the dialog has lost what its opener handed in, so it closes.
        if (alertItems == null) {
            dismissAllowingStateLoss();
            return null;
        }
        //设置弹框视图
        rootView = inflater.inflate(R.layout.dialog_wifi_alert_layout, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view_wifi_result);

        TextView titleTextView = rootView.findViewById(R.id.tv_bottom_title);
        titleTextView.setText(title);

        rootView.findViewById(R.id.btn_alert_config_ssid_add).setVisibility(View.GONE);
        rootView.findViewById(R.id.recycler_view_wifi_result).setVisibility(View.GONE);

        emptyView = rootView.findViewById(R.id.tv_empty_wifis);

        alertCheckBox = rootView.findViewById(R.id.checkbox_wifi_alert);
        // Checking the box reveals the list and the add button and clicks add, so the user starts
        // with one empty entry. Unchecking only hides them and keeps the entries.
        alertCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rootView.findViewById(R.id.btn_alert_config_ssid_add).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.recycler_view_wifi_result).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.btn_alert_config_ssid_add).performClick();
                } else {
                    rootView.findViewById(R.id.btn_alert_config_ssid_add).setVisibility(View.GONE);
                    rootView.findViewById(R.id.recycler_view_wifi_result).setVisibility(View.GONE);
                }
            }
        });
        // Parses the stored parameter in the same format that confirm writes. "00||" splits to
        // ["00"] because split drops trailing empty strings, so fewer than three parts leave the
        // checkbox and the list untouched. An exception, such as a name with no SSID after it,
        // stops parsing; entries added before it stay.
        try {
            if (commandInfo != null && !TextUtils.isEmpty(commandInfo.Parameter)) {
                String[] strArr = commandInfo.Parameter.split("\\|");
                if (strArr.length >= 3) {
                    boolean isAlertOn = strArr[0].equals("01");
                    // This runs before the add button gets its click listener, so the performClick
                    // it triggers adds no empty entry to the pre-filled list.
                    alertCheckBox.setChecked(isAlertOn);
                    for (int i = 1; i < strArr.length; i += 2) {
                        WiFiAlertItemBean wiFiAlertItemBean = new WiFiAlertItemBean();
                        wiFiAlertItemBean.Name = ByteUtils.bytesToUtf16String(ByteUtils.hexToBytes(strArr[i]));
                        wiFiAlertItemBean.HexSSID = strArr[i + 1];
                        wiFiAlertItemBean.SSID =ByteUtils.bytesToUtf16String(ByteUtils.hexToBytes(wiFiAlertItemBean.HexSSID));
                        alertItems.add(wiFiAlertItemBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        View cancel = rootView.findViewById(R.id.btn_bottom_cancel);
        View confirm = rootView.findViewById(R.id.btn_bottom_confirm);
        View add = rootView.findViewById(R.id.btn_alert_config_ssid_add);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        add.setOnClickListener(this);

        // SSID taps record the row, then show cached results through the presenter or start a
        // search. The search is skipped while scanning or when no search listener is set.
        alertAdapter = new WiFiAlertAdapter(activity, alertItems, new WiFiAlertAdapter.OnSsidClickListener() {
            @Override
            public void onClick(int position) {
                selectedPosition = position;
                if (wifiResults != null) {
                    presenter.showWiFiResults(WifiAlertDialogFragment.this, wifiResults);
                } else {
                    if (emptyView.getVisibility() == View.GONE && searchListener != null) {
                        searchListener.onSearchWifi(WifiAlertDialogFragment.this);
                    }
                }
            }
        });

        // A one-column grid, which lays the entries out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(alertAdapter);

        return rootView;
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
            window.setLayout((int) (dm.widthPixels * 0.9), ActionBar.LayoutParams.WRAP_CONTENT);

            // Setting this replaces the dismiss listener that DialogFragment installs on its
            // dialog, so it forwards to onDismiss to keep the fragment's own dismissal handling.
            // It also clears showing and notifies dismissListener for back presses and outside
            // touches.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss2();
                    }
                    showing = false;
                    WifiAlertDialogFragment.this.onDismiss(dialog);
                }
            });
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        showing = true;
    }

    public interface OnAlertConfirmListener {
        public void onConfirm(String data);
    }

    public interface OnDialogDismissListener {
        public void onDismiss2();
    }

    public void setOnDialogDismissListener(OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnConfirmClickListener(OnAlertConfirmListener listener) {
        confirmListener = listener;
    }

    public void setOnSearchWifiClickListener(Command.WifiSearchListener wifiSearchListener) {
        searchListener = wifiSearchListener;
    }

    /**
     * Lets the presenter start further searches through the same listener.
     */
    @Override
    public Command.WifiSearchListener getCommand() {
        return searchListener;
    }

    @Override
    public boolean isConnected() {
        return showing;
    }

}
