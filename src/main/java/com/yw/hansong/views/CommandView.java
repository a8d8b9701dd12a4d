/*
 * Builds a form at run time from a CommandTypeBean and later reads stored settings back into it.
 * creatView turns each ParameterLineBean into a horizontal row and each ParameterBean into a
 * label, text field, spinner, time field or checkbox, sized as percentages of the row. Every
 * widget carries its ParameterBean as tag and is stored in viewGroup under its ParameterId.
 * Spinners and checkboxes show or hide other widgets by looking them up in viewGroup, so creatView
 * must run before initCommandInfo or initNullCommandInfo, which fill values by walking viewGroup
 * in creation order.
 */
package com.yw.hansong.views;

import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.bean.formodel.ParameterBean;
import com.yw.hansong.bean.formodel.ParameterLineBean;
import com.yw.hansong.bean.formodel.ParameterLinkItemBean;
import com.yw.hansong.bean.formodel.ParameterSelectItemBean;
import com.yw.hansong.utils.ResUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandView {
	BActivity mContext;
	/**
	 * Maps ParameterId to its widget in creation order, which initCommandInfo relies on to pair
	 * values with widgets; a repeated ParameterId replaces the earlier widget but keeps the key's
	 * first position, since LinkedHashMap keeps insertion order on re-put.
	 */
	public LinkedHashMap<Integer, View> viewGroup = new LinkedHashMap<Integer, View>();
	/**
	 * Full form width in pixels from the commandView_width dimension; every row size is a
	 * percentage of it.
	 */
	int MaxWidth;
	
	CommandTypeBean mCommandTypeBean;
	
	public CommandView(BActivity context,CommandTypeBean mCommandTypeBean){
		this.mContext = context;
		this.mCommandTypeBean = mCommandTypeBean;
		MaxWidth = (int) mContext.getResources().getDimension(R.dimen.commandView_width);
		System.out.println("mCommandTypeBean:" + mCommandTypeBean.toString());
	}
	
	public void creatView(LinearLayout mLinearLayout)
	{
		ArrayList<ParameterLineBean> ParameterLine = mCommandTypeBean.ParameterLine;
		for(ParameterLineBean mParameterLineBean : ParameterLine)
		{
			LinearLayout llRow = new LinearLayout(mContext);
			// Row width and margins are integer percentages of MaxWidth, truncated: with MaxWidth
			// 600, Length 50 and Left 10 the row is 300 px wide with a 60 px left margin. Child
			// widgets then take percentages of llWidth, not of MaxWidth.
			int llWidth = MaxWidth*mParameterLineBean.Length/100;
			LayoutParams lpRow = new LayoutParams(llWidth, LayoutParams.WRAP_CONTENT);
			lpRow.setMargins(MaxWidth*mParameterLineBean.Left/100, 10, MaxWidth*mParameterLineBean.Right/100, 0);
			llRow.setLayoutParams(lpRow);
			llRow.setOrientation(LinearLayout.HORIZONTAL);
			
			ArrayList<ParameterBean> Parameter = mParameterLineBean.Parameter;
			for(ParameterBean mParameterBean : Parameter){
				System.out.println("mParameterBean "+mParameterBean.toString());
				switch(mParameterBean.Type){
				case 0:
					llRow.addView(creatText(mParameterBean, llWidth));
					break;
				case 1:
					llRow.addView(creatEditText(mParameterBean, llWidth));
					break;
				case 2:
					llRow.addView(creatSpinner(mParameterBean, llWidth));
					break;
				case 3:
					llRow.addView(creatTimerPicker(mParameterBean, llWidth));
					break;
				case 4:
					llRow.addView(createCheckBox(mParameterBean, llWidth));
					break;
				}
			}
			mLinearLayout.addView(llRow);
		}
	}
	
	/**
	 * A read-only label showing the resolved Hint; it is still registered in viewGroup, so it
	 * takes one slot when initCommandInfo pairs values with widgets.
	 */
	private TextView creatText(ParameterBean mParameterBean,int llWidth)
	{
		TextView tv = new TextView(mContext);
		tv.setTag(mParameterBean);
		LayoutParams tvRow = new LayoutParams(llWidth*mParameterBean.Length/100, LayoutParams.WRAP_CONTENT);
		tvRow.setMargins(llWidth*mParameterBean.Left/100, 0, llWidth*mParameterBean.Right/100, 0);
		tv.setLayoutParams(tvRow);
		tv.setText(ResUtil.getString(mParameterBean.Hint));
		tv.setTextColor(mContext.getResources().getColor(android.R.color.black));
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		viewGroup.put(mParameterBean.ParameterId,tv);
		return tv;
	}
	
	private EditText creatEditText(ParameterBean mParameterBean,int llWidth)
	{
		EditText et = new EditText(mContext);
		et.setTag(mParameterBean);
		LayoutParams etRow = new LayoutParams(llWidth*mParameterBean.Length/100, LayoutParams.WRAP_CONTENT);
		etRow.setMargins(llWidth*mParameterBean.Left/100, 0, llWidth*mParameterBean.Right/100, 0);
		et.setLayoutParams(etRow);
		et.setPadding(0, 5, 0, 5);
		et.setHint(ResUtil.getString(mParameterBean.Hint));
		et.setTextColor(mContext.getResources().getColor(android.R.color.black));
		et.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		et.setBackgroundResource(R.drawable.bg_et_gray_line);
		// InputType 1, 2 and 3 set phone, number and URI keyboards; other values keep the EditText
		// default. CheckETValue reads the same field and treats 2 as numeric.
		switch(mParameterBean.InputType){
		case 1:
			et.setInputType(InputType.TYPE_CLASS_PHONE);
			break;
		case 2:
			et.setInputType(InputType.TYPE_CLASS_NUMBER);
			break;
		case 3:
			et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
			break;
		}
		viewGroup.put(mParameterBean.ParameterId,et);
		return et;
	}
	
	/**
	 * Returns false when a visible field breaks its rules; an invisible or GONE field always
	 * passes. Empty text fails unless Empty is true.
	 */
	public boolean CheckETValue(EditText et){
		boolean b = true;
		if(et.getVisibility() == View.VISIBLE){
			ParameterBean mParameterBean = (ParameterBean)et.getTag();
			String value = et.getText().toString().trim();
			if(TextUtils.isEmpty(value)){
				if(!mParameterBean.Empty){
					b = false;
				}
			}else{
				// Numeric fields check the value against Min and Max inclusive: with Min 1 and Max
				// 100, "150" fails and "abc" fails through NumberFormatException.
				switch(mParameterBean.InputType){
				case 2:
					try{
						int valueInt = Integer.valueOf(value);
						if(valueInt < mParameterBean.Min || valueInt >mParameterBean.Max){
							b = false;
						}
					}catch(NumberFormatException e){
						b = false;
					}
					break;
				default:
					// Other fields check text length, where a Min or Max of 0 means no bound on
					// that side: Min 3 with Max 0 rejects "ab" and accepts any longer text.
					int length = value.length();
					if((mParameterBean.Min != 0 && length < mParameterBean.Min) || (mParameterBean.Max != 0 && length > mParameterBean.Max)){
						b = false;
					}
					break;
				}
				
			}
		}
		
		return b;
	}
	

	
	/**
	 * A dialog-mode spinner whose entries are the resolved Text of each SelectItem in list order,
	 * so a spinner position is directly a SelectItem index.
	 */
	private Spinner creatSpinner(ParameterBean mParameterBean,int llWidth)
	{
		Spinner sp = new Spinner(mContext,Spinner.MODE_DIALOG);
		sp.setTag(mParameterBean);
		LayoutParams spRow = new LayoutParams(llWidth*mParameterBean.Length/100, LayoutParams.WRAP_CONTENT);
		spRow.setMargins(llWidth*mParameterBean.Left/100, 0, llWidth*mParameterBean.Right/100, 0);
		sp.setLayoutParams(spRow);
		
		ArrayList<ParameterSelectItemBean> SelectItem = mParameterBean.SelectItem;
		String[] items = new String[SelectItem.size()];
		for(int i=0;i<SelectItem.size();++i){
			items[i] = ResUtil.getString(SelectItem.get(i).Text);
		}
		ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item,items);
		sp.setAdapter(mArrayAdapter);
		sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Selecting an item shows or hides linked views; a ParameterId not in viewGroup is skipped.
				ArrayList<ParameterLinkItemBean> LinkItem = SelectItem.get(position).LinkItem;
				if(LinkItem != null && LinkItem.size()!=0){
					for(int i=0;i<LinkItem.size();++i){
						View v = viewGroup.get(LinkItem.get(i).ParameterId);
						if(v != null){
							v.setVisibility(LinkItem.get(i).Enable ? View.VISIBLE:View.GONE);
						}
					}
				}
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		viewGroup.put(mParameterBean.ParameterId,sp);
		return sp;
	}
	
	/**
	 * The field cannot take focus or show a cursor, so a tap opens a TimePickerDialog instead of
	 * the keyboard; the confirmed time string becomes the field's text.
	 */
	private EditText creatTimerPicker(ParameterBean mParameterBean,int llWidth)
	{
		EditText et = new EditText(mContext);
		et.setTag(mParameterBean);
		LayoutParams etRow = new LayoutParams(llWidth*mParameterBean.Length/100, LayoutParams.WRAP_CONTENT);
		etRow.setMargins(llWidth*mParameterBean.Left/100, 0, llWidth*mParameterBean.Right/100, 0);
		et.setLayoutParams(etRow);
		et.setPadding(0, 5, 0, 5);
		et.setHint(ResUtil.getString(mParameterBean.Hint));
		et.setTextColor(mContext.getResources().getColor(android.R.color.black));
		et.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		et.setBackgroundResource(R.drawable.bg_et_gray_line);
		et.setCursorVisible(false);
		et.setFocusable(false);
		et.setFocusableInTouchMode(false);
		et.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TimePickerDialog mTimePickerDialog = new TimePickerDialog(mContext, ResUtil.getString(mParameterBean.Hint), mParameterBean.InputType == 1);
				mTimePickerDialog.needClean(true);
				String str = et.getText().toString().trim();
				// Seeds the dialog from the current text: "08:30:15" gives 08, 30, 15; "08:30"
				// gives 08, 30, 00; empty text or any other count of colon-separated parts gives
				// 00, 00, 00.
				if(TextUtils.isEmpty(str)){
					mTimePickerDialog.initData("00","00","00");
				}else{
					String[] strs = str.split(":");
					if(strs.length == 3){
						mTimePickerDialog.initData(strs[0],strs[1],strs[2]);
					}else if(strs.length == 2){
						mTimePickerDialog.initData(strs[0],strs[1],"00");
					}else{
						mTimePickerDialog.initData("00","00","00");
					}
				}
				
				mTimePickerDialog.setOnConfirmClickListener(new TimePickerDialog.OnConfirmClickListener() {
					@Override
					public void onClick(String time) {
						et.setText(time);
					}
				});
				mTimePickerDialog.show(mContext.getSupportFragmentManager(), "Select Time");
				
			}
		});
		viewGroup.put(mParameterBean.ParameterId,et);
		return et;
	}
	
	/**
	 * The two states use SelectItem[0] (unchecked) and SelectItem[1] (checked), so SelectItem
	 * needs at least two entries. The click listener runs after the box has toggled, so isChecked
	 * already reports the new state.
	 */
	private CheckBox createCheckBox(ParameterBean mParameterBean,int llWidth)
	{
		CheckBox cb = new CheckBox(mContext);
		cb.setTag(mParameterBean);
		LayoutParams cbRow = new LayoutParams(llWidth*mParameterBean.Length/100, LayoutParams.WRAP_CONTENT);
		cbRow.setMargins(llWidth*mParameterBean.Left/100, 0, llWidth*mParameterBean.Right/100, 0);
		cb.setLayoutParams(cbRow);
		ArrayList<ParameterSelectItemBean> SelectItem = mParameterBean.SelectItem;
		cb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ArrayList<ParameterLinkItemBean> LinkItem;
				if (cb.isChecked()) {
					LinkItem = SelectItem.get(1).LinkItem;
				}else{
					LinkItem = SelectItem.get(0).LinkItem;
				}
				if(LinkItem != null && LinkItem.size()!=0){
					for(int i=0;i<LinkItem.size();++i){
						View view = viewGroup.get(LinkItem.get(i).ParameterId);
						if(view != null){
							view.setVisibility(LinkItem.get(i).Enable ? View.VISIBLE:View.GONE);
						}
					}
				}
			}
		});
		
		viewGroup.put(mParameterBean.ParameterId,cb);
		return cb;
	}
	
	/**
	 * Fills widgets from a '|'-separated value string, one value per widget in viewGroup order,
	 * labels included: with widgets [label, field, spinner] and "x|42|B", the label consumes "x",
	 * the field gets "42" and the spinner selects the item whose Value is "B". Walking stops when
	 * values run out. A null bean or empty Parameter falls back to initNullCommandInfo.
	 */
	public void initCommandInfo(CommandInfoBean mCommandInfoBean)
	{
		if(mCommandInfoBean != null && !TextUtils.isEmpty(mCommandInfoBean.Parameter)){
			System.out.println("mCommandInfoBean:"+mCommandInfoBean.toString());
			// The regex escapes '|', which is a metacharacter; String.split drops trailing empty
			// strings, so "a|b||" yields two values.
			String[] commandInfos = mCommandInfoBean.Parameter.split("\\|");
			if(commandInfos.length > 0 ){
				int i = 0;
				for(Map.Entry<Integer, View> entry : viewGroup.entrySet())
				{
					if(i < commandInfos.length){
						View view = entry.getValue();
						ParameterBean mParameterBean = (ParameterBean)view.getTag();
						switch(mParameterBean.Type){
						case 0:
							++i;
							break;
						case 1:
							((EditText)view).setText(commandInfos[i]);
							++i;
							break;
						case 2:
							// Selects the first item whose Value matches and applies its links;
							// with no match the selection is left as it was, but the value is
							// still consumed.
							for(int n=0;n<mParameterBean.SelectItem.size();++n){
								if(mParameterBean.SelectItem.get(n).Value.equals(commandInfos[i])){
									((Spinner)view).setSelection(n);
									initFromView(view, n);
									break;
								}
							}
							++i;
							break;
						case 3:
							((EditText)view).setText(commandInfos[i]);
							++i;
							break;
						case 4:
							((CheckBox)view).setChecked(mParameterBean.SelectItem.get(1).Value.equals(commandInfos[i]));
							initFromView(view, ((CheckBox)view).isChecked()?1:0);
							++i;
							break;
						}
					}else{
						break;
					}
					
				}
			}
		}else{
			initNullCommandInfo();
		}
		
	}
	
	/**
	 * Applies the links of item 0 for each spinner and checkbox, giving the default show/hide
	 * state when there are no stored values; other widget types are untouched.
	 */
	public void initNullCommandInfo(){
		for(Map.Entry<Integer, View> entry : viewGroup.entrySet())
		{
			View view = entry.getValue();
			ParameterBean mParameterBean = (ParameterBean)view.getTag();
			if(mParameterBean != null){
				switch(mParameterBean.Type){
				case 2:
					initFromView(view, 0);
					break;
				case 4:
					initFromView(view, 0);
					break;
				}
			}
		}
	}
	
	/**
	 * Applies the show/hide links of SelectItem[position] for a spinner or checkbox. The position
	 * must be a valid index; a linked id not in viewGroup is skipped.
	 */
	public void initFromView(View view,int position){
		ParameterBean mParameterBean = (ParameterBean)view.getTag();
		ArrayList<ParameterSelectItemBean> SelectItem = mParameterBean.SelectItem;
		ArrayList<ParameterLinkItemBean> LinkItem = SelectItem.get(position).LinkItem;
		if(LinkItem != null && LinkItem.size()!=0){
			for(int i=0;i<LinkItem.size();++i){
				View v = viewGroup.get(LinkItem.get(i).ParameterId);
				if(v != null){
					v.setVisibility(LinkItem.get(i).Enable ? View.VISIBLE:View.GONE);
				}
			}
		}
	}
}
