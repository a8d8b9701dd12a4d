/*
 * Builds a dialog with a variable number of text fields, created when the view is built from
 * inputCount and the optional default, hint and input-type lists, and hands every field's text
 * back in order through OnMultiInputConfirmListener on confirm. The list setters must be called
 * before the view is created, because onCreateView reads the lists only while building the fields.
 * Each list that is set must hold at least inputCount entries, since each field reads its own
 * index. The title is the title string when that is non-empty, and otherwise the string resource
 * titleResId.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yw.hansong.R;
import com.yw.hansong.utils.App;

import java.util.ArrayList;
import java.util.List;

public class MultiInputDialog extends DialogFragment implements View.OnClickListener {
    Activity activity;
    //标题内容
    int titleResId;
    String title;
    //输入框数量
    int inputCount;
    //输入框默认值
    List<String> defaultValues;
    //输入框提示文字
    List<String> hintValues;
    //输入框输入类型
    List<Integer> inputTypes;
    //输入框
    List<EditText> inputFields;
    //确定事件
    OnMultiInputConfirmListener confirmListener;
    @SuppressLint({"NewApi", "ValidFragment"})
    public MultiInputDialog(Activity activity, int titleResId, int inputCount) {
        this.activity = activity;
        this.titleResId = titleResId;
        this.inputCount = inputCount;
    }

    /**
     * Created this way, as the system re-creates it, inputCount is 0 and the dialog closes.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public MultiInputDialog() {
        super();
    }

    public void setDefaultValues(ArrayList<String> defaultValues) {
        this.defaultValues = defaultValues;
    }

    public void setHintValues(ArrayList<String> hintValues) {
        this.hintValues = hintValues;
    }

    public void setInputTypes(ArrayList<Integer> inputTypes) {
        this.inputTypes = inputTypes;
    }

    //取消、确定事件
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard before either button is handled, so it does not stay open after
        // the dialog is dismissed.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btCancel:
                dismiss();
                break;
            case R.id.btConfirm:
                ArrayList<String> inputValues = new ArrayList<>();
                // Collects the raw, untrimmed text in field order, so index i of the result lines
                // up with index i of the default, hint and type lists.
                for (int i = 0; i < inputCount; i++) {
                    inputValues.add(inputFields.get(i).getText().toString());
                }
                confirmListener.onConfirm(inputValues);
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-created by the system, the dialog has lost its fields and listener, so it closes.
        if (inputCount == 0) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_multi_input, container, false);
        TextView title_t = view.findViewById(R.id.title);
        // A non-empty literal title wins; otherwise titleResId is resolved as a string resource.
        if (TextUtils.isEmpty(title)) {
            title_t.setText(titleResId);
        } else {
            title_t.setText(title);
        }
        //生成输入框
        LinearLayout containerLayout = view.findViewById(R.id.container);
        // Rebuilt on every view creation, so it holds only the fields of the view currently built
        // and onClick reads exactly inputCount of them.
        inputFields = new ArrayList<>();
        for (int i = 0; i < inputCount; i++) {
            EditText multiInputEditText = (EditText) inflater.inflate(R.layout.dialog_multi_input_item, container);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Puts a 20 px gap above each field. setMargins takes raw pixels, not dp.
            layoutParams.setMargins(0,20, 0, 0);
            multiInputEditText.setLayoutParams(layoutParams);
            containerLayout.addView(multiInputEditText);
            //加入默认值
            if(defaultValues != null){
                // Calls get(i) for each field, so a list shorter than inputCount throws
                // IndexOutOfBoundsException here; a null list is simply skipped.
                multiInputEditText.setText(defaultValues.get(i));
            }
            //加入提示文字
            if(hintValues != null){
                multiInputEditText.setHint(hintValues.get(i));
            }
            //加入输入类型
            if(inputTypes != null){
                // Values are android.text.InputType flag combinations, for example
                // InputType.TYPE_CLASS_NUMBER for a digits-only keypad.
                multiInputEditText.setInputType(inputTypes.get(i));
            }
            inputFields.add(multiInputEditText);
        }
        Button cancelBtn = view.findViewById(R.id.btCancel);
        Button confirmBtn = view.findViewById(R.id.btConfirm);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //宽度
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sets the width to 90% of the screen width, so a screen 1440 px wide gives 1296 px.
            // The height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置确认事件
     */
    public void setOnConfirmClickListener(OnMultiInputConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnMultiInputConfirmListener {
        void onConfirm(ArrayList<String> inputValues);
    }
}
