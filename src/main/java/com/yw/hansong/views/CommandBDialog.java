/*
 * Shows a dialog that builds input controls for one command type through CommandView, prefills
 * them from a CommandInfoBean, and on confirm passes the entered values, joined into one string,
 * to a listener. getParameter walks the controls CommandView keeps in viewGroup and reads each one
 * according to the ParameterBean stored as its tag. An empty or invalid result shows an error
 * toast and keeps the dialog open.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.bean.formodel.ParameterBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ResUtil;

import java.util.Map;

public class CommandBDialog extends DialogFragment implements View.OnClickListener {
	BActivity context;
	int DeviceID;
	CommandTypeBean mCommandTypeBean;
	CommandInfoBean mCommandInfoBean;
	OnConfirmClickListener mOnConfirmClickListener;
	CommandView mCommandView;

	public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener) {
		this.mOnConfirmClickListener = mOnConfirmClickListener;
	}

	@SuppressLint({"NewApi", "ValidFragment"})
	public CommandBDialog() {
	}

	@SuppressLint({"NewApi", "ValidFragment"})
	public CommandBDialog(BActivity context, int DeviceID, CommandTypeBean mCommandTypeBean, CommandInfoBean mCommandInfoBean) {
		this.context = context;
		this.DeviceID = DeviceID;
		this.mCommandTypeBean = mCommandTypeBean;
		this.mCommandInfoBean = mCommandInfoBean;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Re-created by the system, the dialog has lost what its opener handed in, so it closes.
		if (mCommandTypeBean == null) {
			dismissAllowingStateLoss();
			return null;
		}
		View view = inflater.inflate(R.layout.dialog_default, container, false);
		TextView tv_title = view.findViewById(R.id.tv_title);
		tv_title.setText(ResUtil.getString(mCommandTypeBean.Name));
		LinearLayout ll_container = view.findViewById(R.id.container);
		mCommandView = new CommandView(context, mCommandTypeBean);
		// creatView runs first so the controls already exist in the container when initCommandInfo
		// receives the command info.
		mCommandView.creatView(ll_container);
		mCommandView.initCommandInfo(mCommandInfoBean);
		Button btn_cancel = view.findViewById(R.id.btn_cancel);
		Button btn_confirm = view.findViewById(R.id.btn_confirm);
		btn_cancel.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Width is 90% of the screen width; height wraps the content.
			dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
			case R.id.btn_confirm:
				// Without a listener, confirm just closes the dialog without reading the inputs.
				if (mOnConfirmClickListener != null) {
					String Parameter = getParameter();
					// A null or empty parameter string shows an error toast and leaves the dialog
					// open, because break skips dismiss.
					if (TextUtils.isEmpty(Parameter)) {
						MToast.makeText(R.string.parameter_error);
						break;
					}
					// The parameter string is built a second time here, read again from the
					// current state of the controls.
					mOnConfirmClickListener.onClick(getParameter());
				}
				dismiss();
				break;
			case R.id.btn_cancel:
				dismiss();
				break;
		}
	}

	// joins the parameter values with "|"; null when an input is invalid
	private String getParameter() {
		StringBuffer Parameter = new StringBuffer();
		for (Map.Entry<Integer, View> entry : mCommandView.viewGroup.entrySet()) {
			View view = entry.getValue();
			ParameterBean mParameterBean = (ParameterBean) view.getTag();
			switch (mParameterBean.Type) {
				// Type 1 is an EditText whose value must pass CheckETValue; one failing value
				// aborts the whole string.
				case 1:
					if (mCommandView.CheckETValue((EditText) view))
						Parameter.append(((EditText) view).getText().toString().trim());
					else
						return null;
					break;
				// Type 2 is a Spinner; the selected position indexes SelectItem and that item's
				// Value is appended.
				case 2:
					int i = ((Spinner) view).getSelectedItemPosition();
					Parameter.append(mParameterBean.SelectItem.get(i).Value);
					break;
				// Type 3 is an EditText taken as typed and trimmed, with no check.
				case 3:
					Parameter.append(((EditText) view).getText().toString().trim());
					break;
				// Type 4 is a CheckBox: unchecked picks SelectItem entry 0 and checked picks entry
				// 1, so such a parameter needs at least two items.
				case 4:
					i = ((CheckBox) view).isChecked() ? 1 : 0;
					Parameter.append(mParameterBean.SelectItem.get(i).Value);
					break;
			}
			Parameter.append("|");
		}
		// Drops the trailing separator, e.g. values 10 and ON give 10|ON| and then 10|ON.
		Parameter.deleteCharAt(Parameter.length() - 1);
		return Parameter.toString();
	}

	public interface OnConfirmClickListener {
		void onClick(String Parameter);
	}
}
