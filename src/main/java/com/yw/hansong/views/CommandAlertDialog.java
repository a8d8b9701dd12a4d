/*
 * Shows a full-width confirmation prompt for one command. The title is the command's name, and the
 * body is its alert text or a default are-you-sure question. Confirm calls the ConfirmListener and
 * then closes; cancel only closes. The caller builds it with the activity and command, sets the
 * listener and shows it. A copy re-created by the system has no command and closes itself in
 * onCreateView.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yw.hansong.R;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ResourceUtils;

public class CommandAlertDialog extends DialogFragment implements View.OnClickListener {

    ConfirmListener listener;
    Activity activity;
    CommandTypeBean commandType;
    int dialogType;

    /**
     * Empty constructor used when the system re-creates the fragment; that instance has no command
     * and is closed as its view is created.
     */
    @SuppressLint( { "NewApi", "ValidFragment" })
    public CommandAlertDialog() {
    }

    @SuppressLint( { "NewApi", "ValidFragment" })
    public CommandAlertDialog(Activity activity, int dialogType, CommandTypeBean commandType) {
        this.activity = activity;
        this.dialogType = dialogType;
        this.commandType = commandType;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-created by the system, the dialog has lost what its opener handed in, so it closes.
        if (commandType == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View v = inflater.inflate(R.layout.command_input_dialog, container, false);
        TextView tvTitle = v.findViewById(R.id.title);
        tvTitle.setText(ResourceUtils.getStringByNameOrKey(commandType.Name));

        LinearLayout container1 = v.findViewById(com.baidu.navisdk.embed.R.id.container);
        // The message view is built in code, with the opener's activity as its context, and is
        // centred both ways inside the layout's container.
        TextView tvAlert = new TextView(activity);
        if (!TextUtils.isEmpty(commandType.Alert)) {
            tvAlert.setText(ResourceUtils.getStringByNameOrKey(commandType.Alert));
        } else {
            tvAlert.setText(R.string.txt_are_you_sure);
        }
        // getDimension returns pixels; dpToPx divides by density, and setTextSize reads the result
        // as scaled pixels, giving roughly the size declared in the resource.
        tvAlert.setTextSize(dpToPx(getResources().getDimension(R.dimen.font_normal)));
        tvAlert.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        container1.addView(tvAlert);

        Button btnCancel = v.findViewById(R.id.cancel);
        Button btnConfirm = v.findViewById(R.id.sure);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 90% of the screen, e.g. (int) (1080 × 0.9) = 972 px on a 1080 px wide
            // display; height wraps the content.
            WindowManager wm = getActivity().getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // The soft keyboard is hidden before either button acts.
        InputMethodManager inputMethodManager = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.sure:
                // Confirm without a listener still closes the dialog.
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public interface ConfirmListener {//点击监听类
        void onClick();
    }

    /**
     * Divides by the display density and rounds to the nearest whole number: a 32 px dimension at
     * density 2.0 gives 32 / 2 + 0.5 = 16.5, cast to 16.
     */
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp / density + 0.5f);
    }

    public void setOnConfirmClickListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
