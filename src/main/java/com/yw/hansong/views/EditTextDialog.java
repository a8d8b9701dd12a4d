/*
 * Shows a titled dialog with a given number of stacked text fields and hands their texts to a
 * listener on confirm. A caller builds it with a title and field count, optionally sets content,
 * hint and input-type lists, registers a listener and shows it. onCreateView builds the fields
 * from those settings, onStart sizes the window, and onClick returns or discards the texts.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.utils.App;

import java.util.ArrayList;
import java.util.List;

public class EditTextDialog extends DialogFragment implements View.OnClickListener{
	List<EditText> etList;
	Activity context;
	OnConfirmClickListener mOnConfirmClickListener;
	int titleIdRes;
	int etAmount;
	
	public interface OnConfirmClickListener{
		void onClick(ArrayList<String> results);
	}
	public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener){
		this.mOnConfirmClickListener = mOnConfirmClickListener;
	}


	String titleStr;
	/**
	 * Public no-argument constructor, used by the fragment framework when it recreates the dialog;
	 * an instance built this way sets no title and creates zero fields.
	 */
	@SuppressLint({"NewApi", "ValidFragment"})
	public EditTextDialog(){

	}
	

	@SuppressLint({"NewApi", "ValidFragment"})
	public EditTextDialog(Activity context,int titleIdRes,int etAmount){
		this.context = context;
		this.titleIdRes = titleIdRes;
		this.etAmount = etAmount;
	}
	
	@SuppressLint({"NewApi", "ValidFragment"})
	public EditTextDialog(Activity context,String titleStr,int etAmount){
		this.context = context;
		this.titleStr = titleStr;
		this.etAmount = etAmount;
	}
	
	List<String> contentList;
	public void setEtContentList(ArrayList<String> contentList){
		this.contentList = contentList;
	}
	
	List<String> hintList;
	public void setEtHintList(ArrayList<String> hintList){
		this.hintList = hintList;
	}
	
	List<Integer> inputTypeList;
	public void setEtInputTypeList(ArrayList<Integer> inputTypeList){
		this.inputTypeList = inputTypeList;
	}

	@SuppressLint("InflateParams") 
	@SuppressWarnings("deprecation")
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.dialog_default,container,false);  
		 TextView tv_title = view.findViewById(R.id.tv_title);
		 // A non-empty titleStr wins over titleIdRes; with neither, the layout's own title text
		 // stays.
		 if(TextUtils.isEmpty(titleStr)){
			 if(titleIdRes != 0){
				 tv_title.setText(titleIdRes);
			 }
		 }else{
			 tv_title.setText(titleStr);
		 }
		 LinearLayout ll_container = view.findViewById(R.id.container); 
		 etList = new ArrayList<EditText>();
		 // Each list that was set is read at indices 0 to etAmount-1, so it must hold at least
		 // etAmount items.
		 for(int i=0;i<etAmount;i++){
			 EditText et = (EditText) inflater.inflate(R.layout.dialog_child_edittext, container);
			 LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			 lp.setMargins(0, 20, 0, 0);
			 et.setLayoutParams(lp);
			 ll_container.addView(et);
			 if(contentList != null){
				 et.setText(contentList.get(i));
			 }
			 if(hintList != null){
				 et.setHint(hintList.get(i));
			 }
			 if(inputTypeList != null){
				 et.setInputType(inputTypeList.get(i));
			 }
			 etList.add(et);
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
            // Window width is 90% of the screen width, truncated: 1080 px gives 972 px.
            dialog.getWindow().setLayout((int)(dm.widthPixels*0.9), ViewGroup.LayoutParams.WRAP_CONTENT); 
        }  
	}
	
	 
	@Override
	public void onClick(View v) {
		// Hides the soft keyboard before either button closes the dialog.
		InputMethodManager imm =(InputMethodManager)App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch(v.getId()){
		case R.id.btn_confirm:
			// Results keep field order, one untrimmed string per field; a listener must be set
			// before confirm is pressed.
			ArrayList<String> results = new ArrayList<String>();
			for(int i=0;i<etAmount;i++){
				results.add(etList.get(i).getText().toString());
			}
			mOnConfirmClickListener.onClick(results);
			this.dismiss();
			break;
		case R.id.btn_cancel:
			this.dismiss();
			break;
		}
	}
	


	
}
