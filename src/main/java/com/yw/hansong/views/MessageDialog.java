/*
 * Shows a message with confirm and cancel buttons as a full-width panel at the bottom of the
 * screen. The text comes from a string or, when that is empty, from a string resource id. Both are
 * saved in the instance state, so a re-created dialog shows the same text. Confirm calls the
 * ConfirmListener and then closes; cancel just closes.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yw.hansong.R;

public class MessageDialog extends DialogFragment implements View.OnClickListener {

	int messageResId;
	String message;
	/**
	 * False hides the message view, leaving only the buttons.
	 */
	boolean showMessage = true;
	ConfirmListener confirmListener;
	String confirmText;
	String altConfirmText;

	public MessageDialog() {
	}

	@SuppressLint( { "NewApi", "ValidFragment" })
	public MessageDialog(int messageResId) {
		this.messageResId = messageResId;
	}

	@SuppressLint( { "NewApi", "ValidFragment" })
	public MessageDialog(String message) {
		this.message = message;
	}

	public void setShowMessage(boolean showMessage) {
		this.showMessage = showMessage;
	}

	public void setConfirmText(String text) {
		this.confirmText = text;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called in onCreate, before the dialog is built, so the frameless style applies to it.
		setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
		// Only message and messageResId are restored; showMessage, the button texts and the
		// listener fall back to their field defaults after re-creation.
		if (savedInstanceState != null) {
			message = savedInstanceState.getString("message");
			messageResId = savedInstanceState.getInt("messageResId");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("message", message);
		outState.putInt("messageResId", messageResId);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.str_message_dialog, container, false);
		TextView tvMessage = v.findViewById(R.id.title);
		// A non-empty message takes priority over the resource id.
		if (TextUtils.isEmpty(message)) {
			tvMessage.setText(messageResId);
		} else {
			tvMessage.setText(message);
		}
		if (!showMessage) {
			tvMessage.setVisibility(View.GONE);
		}

		Button btnConfirm = v.findViewById(R.id.sure);
		Button btnCancel = v.findViewById(R.id.cancel);

		if (!TextUtils.isEmpty(confirmText)) {
			btnConfirm.setText(confirmText);
		}
		// altConfirmText is applied after confirmText, so when both are set it decides the label.
		if (!TextUtils.isEmpty(altConfirmText)) {
			btnConfirm.setText(altConfirmText);
		}

		btnConfirm.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// 设置点击其他的区域能否取消Dialog显示
		dialog.setCanceledOnTouchOutside(true);
		// Uses the app's dialog animation; the window is anchored to the bottom and stretched to
		// full width.
		dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_anim;
		Window win = dialog.getWindow();
		WindowManager.LayoutParams windowParams = win.getAttributes();
		windowParams.gravity = Gravity.BOTTOM;
		windowParams.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度铺满屏幕
		win.setAttributes(windowParams);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			if (confirmListener != null) {
				confirmListener.onClick();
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

	public void setOnConfirmClickListener(ConfirmListener listener) {
		confirmListener = listener;
	}
}
