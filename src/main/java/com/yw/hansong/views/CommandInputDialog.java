/*
 * Shows a full-width form for entering the parameters of one command and hands the collected text
 * to an InputListener on confirm. ParameterFormHelper builds the input views for the command type
 * into the layout's container and pre-fills them from the command info; collectValues later reads
 * them back as one string. A re-created copy without a command closes itself, and cancel only
 * closes.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ResourceUtils;

public class CommandInputDialog extends DialogFragment implements View.OnClickListener {

    InputListener listener;
    BActivity activity;
    CommandTypeBean commandType;
    CommandInfoBean commandInfo;
    int dialogType;
    /**
     * Created in onCreateView and read in onClick, so it exists only once the view has been built.
     */
    ParameterFormHelper inputView;

    /**
     * Used when the system re-creates the fragment; that instance has no command and closes at
     * once.
     */
    @SuppressLint( { "NewApi", "ValidFragment" })
    public CommandInputDialog() {
    }

    @SuppressLint( { "NewApi", "ValidFragment" })
    public CommandInputDialog(BActivity activity, int dialogType, CommandTypeBean commandType, CommandInfoBean commandInfo) {
        this.activity = activity;
        this.dialogType = dialogType;
        this.commandType = commandType;
        this.commandInfo = commandInfo;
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
        // The activity passed in serves as the context for the generated input views.
        inputView = new ParameterFormHelper(activity, commandType);
        inputView.addParameterViews(container1);
        inputView.fillValues(commandInfo);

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
            WindowManager wm = getActivity().getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            // Width is 90% of the screen width in pixels; height wraps the content.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard that the input fields may have opened, before the button acts.
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.sure:
                // Values are checked only when a listener is set; without one, confirm just
                // closes.
                if (listener != null) {
                    if (TextUtils.isEmpty(inputView.collectValues())) {
                        // keep the dialog open until a value is entered
                        ToastUtils.showResToast(R.string.no_inputed_param);
                        return;
                    }
                    listener.onInput(inputView.collectValues());
                }
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public interface InputListener {//点击监听类
        void onInput(String inputValue);
    }

    public void setOnConfirmClickListener(InputListener listener) {
        this.listener = listener;
    }
}
