/*
 * Shows two action buttons and a cancel button as a full-width panel at the bottom of the screen.
 * Each action button calls its own listener, whose boolean return decides whether the dialog
 * closes; cancel always closes. Labels set before showing replace the layout's defaults when they
 * are non-empty.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yw.hansong.R;

public class TwoButtonDialog extends DialogFragment implements View.OnClickListener {

	ButtonAListener listenerA;
	ButtonBListener listenerB;
	String leftText;
	String rightText;

	@SuppressLint( { "NewApi", "ValidFragment" })
	public TwoButtonDialog() {
	}

	public void setLeftText(String text) {
		this.leftText = text;
	}

	public void setRightText(String text) {
		this.rightText = text;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in onCreate, before the dialog is built, so the frameless style takes effect.
		setStyle(STYLE_NO_FRAME, R.style.MyDialogStyle);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.str_two_button_dialog, container, false);

		Button btnA = v.findViewById(R.id.btn_a);
		Button btnB = v.findViewById(R.id.btn_b);
		Button btnCancel = v.findViewById(R.id.btn_cancel);

		// Empty or unset text keeps the label from the layout.
		if (!TextUtils.isEmpty(leftText)) {
			btnA.setText(leftText);
		}
		if (!TextUtils.isEmpty(rightText)) {
			btnB.setText(rightText);
		}

		btnA.setOnClickListener(this);
		btnB.setOnClickListener(this);
		btnCancel.setOnClickListener(this);

		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		// 设置点击其他的区域能否取消Dialog显示
		dialog.setCanceledOnTouchOutside(true);
		// The same bottom, full-width window setup as the message dialog, with the app's dialog
		// animation.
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
		case R.id.btn_a:
			// Returning true closes the dialog; false, or no listener, leaves it open.
			if (listenerA != null && listenerA.onClick()) {
				dismiss();
			}
			break;
		case R.id.btn_b:
			if (listenerB != null && listenerB.onClick()) {
				dismiss();
			}
			break;
		case R.id.btn_cancel:
			dismiss();
			break;
		}
	}

	public interface ButtonAListener {//点击监听类
		/**
		 * Return true to close the dialog after handling the click, false to keep it open.
		 */
		boolean onClick();
	}

	public interface ButtonBListener {
		boolean onClick();
	}

	public void setOnBtnAmClickListener(ButtonAListener listener) {
		listenerA = listener;
	}

	public void setOnBtnBmClickListener(ButtonBListener listener) {
		listenerB = listener;
	}
}
