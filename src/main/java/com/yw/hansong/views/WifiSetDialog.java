/*
 * Collects a Wi-Fi name and password and hands them to the opener as one encoded parameter. The
 * opener builds the dialog with the activity, presenter, title and last command, registers the
 * confirm, search and cancel listeners, then shows it. onCreateView prefills the fields by
 * decoding the last parameter, and onClick encodes them again on confirm. The WifiView methods
 * toggle the scanning hint, cache a scan and fill in a picked name. The showing flag is set by
 * show and cleared by dismiss or onCancel, and isConnected reports it.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.Command;
import com.yw.hansong.bean.WiFiSResultBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.mvp.view.CommandView;
import com.yw.hansong.mvp.view.WifiView;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ByteUtils;
import com.yw.hansong.utils.ResourceUtils;

import java.util.ArrayList;

/**
 * Wi-Fi set-up dialog: the network the device should join. The name can be typed or picked from
 * a scan made by the device. The parameter is "ssid|password", each as hex of its UTF-16LE bytes,
 * the encoding the device uses for Wi-Fi names (see WifiAlertDialogFragment).
 */
public class WifiSetDialog extends DialogFragment implements View.OnClickListener, WifiView {

    String title;

    BActivity activity;

    CommandInfoBean commandInfo;

    private CommandView presenter;

    private boolean showing;

    private ArrayList<WiFiSResultBean> wifiResults;

    WifiSetConfirmListener confirmListener;

    Command.WifiSearchListener searchListener;

    WifiSetCancelListener cancelListener;

    EditText ssidEditText;

    EditText pwdEditText;

    /**
     * Visible while the device scans; the scan button starts a new search only while it is hidden.
     */
    TextView emptyView;

    @SuppressLint({"ValidFragment", "NewApi"})
    public WifiSetDialog() {
    }

    /**
     * Used by the opener; the activity must be a BActivity or the cast fails, and the empty
     * constructor leaves every field null.
     */
    @SuppressLint({"ValidFragment", "NewApi"})
    public WifiSetDialog(Activity activity, CommandView presenter, String title, CommandInfoBean commandInfo) {
        this.activity = (BActivity) activity;
        this.presenter = presenter;
        this.title = title;
        this.commandInfo = commandInfo;
    }

    /**
     * A null result from the conversion becomes an empty string, so the parameter always keeps its
     * "|" separator: an empty password gives the name's hex followed by "|".
     */
    private static String toHex(String text) {
        String hex = ByteUtils.bytesToHex(ByteUtils.utf16StringToBytes(text));
        return hex == null ? "" : hex;
    }

    @Override
    public void setScanning(boolean isScanning) {
        // Touches emptyView, so it only works once onCreateView has run.
        emptyView.setVisibility(isScanning ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after the base dismiss so isConnected reports false from then on.
        showing = false;
    }

    @Override
    public void showWifiList(ArrayList<WiFiSResultBean> resultBeans) {
        // Kept so the scan button shows this list again instead of scanning again.
        wifiResults = resultBeans;
    }

    @Override
    public void showWifi(String SSID, String HexSSID) {
        // The cursor moves to the end so further typing appends to the picked name.
        ssidEditText.setText(SSID);
        ssidEditText.setSelection(ssidEditText.getText().length());
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first for every button, using the window token of the button
        // pressed.
        InputMethodManager imm = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btn_bottom_cancel:
                // Cancel dismisses before telling the listener, so the listener sees an already
                // closed dialog.
                dismiss();
                if (cancelListener != null)
                    cancelListener.onCancel();
                break;
            case R.id.btn_bottom_scan:
                // A cached scan is shown again through the presenter; otherwise a search starts
                // only when no scan is running and a search listener is set, so repeated taps
                // during a scan do nothing.
                if (wifiResults != null) {
                    presenter.showWiFiResults(this, wifiResults);
                } else if (emptyView.getVisibility() == View.GONE && searchListener != null) {
                    searchListener.onSearchWifi(this);
                }
                break;
            case R.id.btn_bottom_confirm:
                String ssid = ssidEditText.getText().toString();
                // An empty name shows a toast and keeps the dialog open; an empty password is
                // allowed.
                if (TextUtils.isEmpty(ssid)) {
                    ToastUtils.showResToast(R.string.notice_input_wifi_alert_ssid);
                    return;
                }
                // Name "ab" with an empty password gives toHex("ab") + "|", the same layout
                // onCreateView splits when prefilling.
                confirmListener.onConfirm(toHex(ssid) + "|" + toHex(pwdEditText.getText().toString()));
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-created by the system, the dialog has lost what its opener handed in, so it closes.
        if (title == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View rootView = inflater.inflate(R.layout.dialog_wifi_set_layout, container, false);

        TextView titleTextView = rootView.findViewById(R.id.tv_bottom_title);
        titleTextView.setText(ResourceUtils.getStringByNameOrKey(title));

        ssidEditText = rootView.findViewById(R.id.et_wifi_ssid);
        pwdEditText = rootView.findViewById(R.id.et_wifi_pwd);
        emptyView = rootView.findViewById(R.id.tv_empty_wifis);

        // The last parameters sent, in the format confirm builds.
        try {
            if (commandInfo != null && !TextUtils.isEmpty(commandInfo.Parameter)) {
                // Split on a literal bar, escaped because split takes a regex; a parameter without
                // a bar fills only the name. Bad hex throws and is caught below, leaving the
                // fields as they are.
                String[] strArr = commandInfo.Parameter.split("\\|");
                ssidEditText.setText(ByteUtils.bytesToUtf16String(ByteUtils.hexToBytes(strArr[0])));
                if (strArr.length > 1)
                    pwdEditText.setText(ByteUtils.bytesToUtf16String(ByteUtils.hexToBytes(strArr[1])));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        rootView.findViewById(R.id.btn_bottom_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_bottom_scan).setOnClickListener(this);
        rootView.findViewById(R.id.btn_bottom_confirm).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 90% of the screen, for example 648 px on a 720 px wide screen; the
            // height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ActionBar.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Back or a tap outside counts as cancel, like the cancel button.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // showing is cleared here as well as in dismiss, so isConnected turns false whichever way
        // the dialog closes.
        super.onCancel(dialog);
        showing = false;
        if (cancelListener != null)
            cancelListener.onCancel();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The base show only commits a fragment transaction; the views come later, so WifiView
        // calls that touch views must wait for onCreateView.
        showing = true;
    }

    public interface WifiSetConfirmListener {
        public void onConfirm(String parameter);
    }

    public interface WifiSetCancelListener {
        public void onCancel();
    }

    public void setOnConfirmClickListener(WifiSetConfirmListener listener) {
        confirmListener = listener;
    }

    public void setOnSearchWifiClickListener(Command.WifiSearchListener wifiSearchListener) {
        searchListener = wifiSearchListener;
    }

    public void setOnCancelListener(WifiSetCancelListener listener) {
        cancelListener = listener;
    }

    @Override
    public Command.WifiSearchListener getCommand() {
        return searchListener;
    }

    /**
     * Reports whether this dialog is currently shown.
     */
    @Override
    public boolean isConnected() {
        return showing;
    }
}
