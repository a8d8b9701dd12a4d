/*
 * Shows a confirmation dialog with a title, a message and cancel and confirm buttons, sized to
 * most of the screen width. A caller builds it with text or resource IDs, may call setShowCancel,
 * setConfirmText and setOnConfirmClickListener, and then calls show(). onCreateView reads those
 * fields only when the view is built, so they must be set before that. Confirm runs the listener
 * and then closes, while cancel only closes. The public showing flag follows show() and every
 * dismissal path.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yw.hansong.R;

/**
 * 确认框对话框
 */
public class ConfirmDialogFragment extends DialogFragment implements View.OnClickListener {

    /** Message of the prompt to recharge a device's voice package. */
    public static final int RPayText = R.string.rpay_text;

    /**
     * Literal title and message, used only when the matching resource ID below is still -1.
     */
    String title;
    String message;
    /**
     * -1 means no resource was given, and onCreateView then falls back to the string field.
     */
    int titleResId = -1;
    int messageResId = -1;

    Activity activity;

    /**
     * Set in show() and cleared whenever the dialog is dismissed, also by a back press or an
     * outside touch.
     */
    public boolean showing;

    /**
     * When false, onCreateView hides the cancel button and makes the dialog non-cancelable, so
     * confirm becomes the only way to close it.
     */
    private boolean showCancel = true;

    /**
     * Replaces the confirm button label when non-null; null keeps the layout's text.
     */
    private String confirmText;

    ConfirmClickListener confirmListener;

    /**
     * The fragment framework uses this constructor when it recreates the dialog; the text fields
     * then stay unset and the title and message show empty.
     */
    @SuppressLint({"ValidFragment", "NewApi"})
    public ConfirmDialogFragment() {
    }

    @SuppressLint({"ValidFragment", "NewApi"})
    public ConfirmDialogFragment(Activity activity, String title, String msg) {
        this.activity = activity;
        this.title = title;
        this.message = msg;
    }

    @SuppressLint({"ValidFragment", "NewApi"})
    public ConfirmDialogFragment(Activity activity, int titleId, int msgId) {
        this.activity = activity;
        this.titleResId = titleId;
        this.messageResId = msgId;
    }

    @SuppressLint({"ValidFragment", "NewApi"})
    public ConfirmDialogFragment(Activity activity, String title, int msgId) {
        this.activity = activity;
        this.title = title;
        this.messageResId = msgId;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bottom_cancel:
                dismiss();
                break;
            case R.id.btn_bottom_confirm:
                // The listener runs before dismiss, while the dialog is still attached. With no
                // listener set, confirm behaves like cancel.
                if (confirmListener != null) {
                    confirmListener.onClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * Converts pixels to density-independent units, rounding to the nearest value: 34 px at
     * density 2.0 gives 34 / 2 + 0.5 = 17.5, truncated to 17.
     */
    public int pxToDp(float px) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_confirm_layout, container, false);

        TextView titleTextView = view.findViewById(R.id.tv_bottom_title);


        if (titleResId != -1) {
            titleTextView.setText(titleResId);
        } else {
            titleTextView.setText(title);
        }

        LinearLayout container2 = view.findViewById(R.id.container);
        // The message view is built in code from the context of the inflated layout.
        TextView textView = new TextView(view.getContext());
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER;
        textView.setLayoutParams(params1);
        // getDimension returns pixels, but setTextSize(float) takes scaled pixels, so the value is
        // converted back first; at density 3.0 a 51 px dimension gives a size of 17.
        textView.setTextSize(pxToDp(getResources().getDimension(R.dimen.text_size_17)));
        container2.addView(textView);

        if (messageResId != -1) {
            textView.setText(messageResId);
        } else {
            textView.setText(message);
        }

        Button cancel = view.findViewById(R.id.btn_bottom_cancel);
        Button confirm = view.findViewById(R.id.btn_bottom_confirm);

        if (confirmText!=null){
            confirm.setText(confirmText);
        }

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        if (!showCancel) {
            cancel.setVisibility(View.GONE);
            setCancelable(false);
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
            // Width is 90% of the screen, e.g. 1080 px gives 972, and the height wraps the
            // content; by onStart the dialog and its window have been created.
            window.setLayout((int) (dm.widthPixels * 0.9), ActionBar.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // super.show() only queues the fragment transaction, so showing becomes true before the
        // view is built.
        showing = true;
    }

    public void setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public interface ConfirmClickListener {
        public void onClick();
    }

    public void setOnConfirmClickListener(ConfirmClickListener listener) {
        confirmListener = listener;
    }
}
