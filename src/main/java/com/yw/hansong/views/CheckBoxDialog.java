/*
 * Shows a dialog with a title and a given number of check boxes laid out two per row, and returns
 * the indices of the ticked boxes to a listener when confirm is pressed. Labels and initially
 * ticked indices come from setCBContentList and setChecks, which must be called before the view is
 * created, since onCreateView reads them only then. The boxes are kept in cbList so onClick can
 * read their state, and isShow follows show and dismiss.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.utils.App;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxDialog extends DialogFragment implements View.OnClickListener {
	Activity context;
	int titleIdRes;
	String titleStr;
	/**
	 * Number of check boxes built; a label list, when set, needs at least this many entries
	 * because label i is read for box i.
	 */
	int cbAmount;
	List<String> contentList;
	List<CheckBox> cbList;
	/**
	 * Zero-based indices of boxes to tick initially; indices outside 0 to cbAmount-1 have no
	 * effect.
	 */
	List<Integer> checks;
	OnConfirmClickListener mOnConfirmClickListener;
	public boolean isShow;

	public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener) {
		this.mOnConfirmClickListener = mOnConfirmClickListener;
	}

	@SuppressLint({"NewApi", "ValidFragment"})
	public CheckBoxDialog() {
	}

	@SuppressLint({"NewApi", "ValidFragment"})
	public CheckBoxDialog(Activity context, int titleIdRes, int cbAmount) {
		this.context = context;
		this.titleIdRes = titleIdRes;
		this.cbAmount = cbAmount;
	}

	@SuppressLint({"NewApi", "ValidFragment"})
	public CheckBoxDialog(Activity context, String titleStr, int cbAmount) {
		this.context = context;
		this.titleStr = titleStr;
		this.cbAmount = cbAmount;
	}

	public void setCBContentList(ArrayList<String> contentList) {
		this.contentList = contentList;
	}

	public void setChecks(ArrayList<Integer> checks) {
		this.checks = checks;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_default, container, false);
		TextView tv_title = view.findViewById(R.id.tv_title);
		// A non-empty title string wins over the resource id; with neither set, the layout's own
		// title text stays.
		if (TextUtils.isEmpty(titleStr)) {
			if (titleIdRes != 0)
				tv_title.setText(titleIdRes);
		} else
			tv_title.setText(titleStr);
		LinearLayout ll_container = view.findViewById(R.id.container);
		LinearLayout ll_raw = new LinearLayout(view.getContext());
		ll_raw.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams lp_raw = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp_raw.setMargins(0, 10, 0, 0);
		ll_raw.setLayoutParams(lp_raw);
		cbList = new ArrayList<>();
		// two check boxes per row
		for (int i = 0, j = 0; i < cbAmount; i++, j++) {
			CheckBox cb = (CheckBox) inflater.inflate(R.layout.dialog_child_checkbox, container);
			if (contentList != null)
				cb.setText(contentList.get(i));
			if (checks != null)
				cb.setChecked(checks.contains(i));
			cbList.add(cb);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(0, 0, 15, 0);
			cb.setLayoutParams(lp);
			ll_raw.addView(cb);
			// j counts boxes in the current row: the row is added once it holds two boxes or the
			// last box is placed, then j is set to -1 so the loop's j++ brings it back to 0. For
			// cbAmount 3, boxes 0 and 1 fill the first row and box 2 alone fills the second.
			if (j == 1 || i == cbAmount - 1) {
				ll_container.addView(ll_raw);
				j = -1;
				ll_raw = new LinearLayout(view.getContext());
				ll_raw.setOrientation(LinearLayout.HORIZONTAL);
			}
		}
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
			// Width is 90% of the screen width, e.g. 972 pixels on a 1080-pixel-wide display;
			// height follows the content.
			dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onClick(View v) {
		// The soft keyboard is hidden before either button acts.
		InputMethodManager imm = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
			case R.id.btn_confirm:
				ArrayList<Integer> results = new ArrayList<Integer>();
				// Collects the zero-based indices of ticked boxes in ascending order, e.g. boxes 0
				// and 2 ticked gives [0, 2]; the listener must have been set, as it is called
				// without a null check.
				for (int i = 0; i < cbAmount; i++)
					if (cbList.get(i).isChecked())
						results.add(i);
				mOnConfirmClickListener.onClick(results);
				dismiss();
				break;
			case R.id.btn_cancel:
				dismiss();
				break;
		}
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
		isShow = true;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		isShow = false;
	}

	public interface OnConfirmClickListener {
		void onClick(ArrayList<Integer> results);
	}
}
