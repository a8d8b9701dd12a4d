/*
 * Shows short toasts through the application context from App, either as plain text or as a
 * centered custom layout that holds an icon and a text.
 */
package com.yw.hansong.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yw.hansong.R;
import com.yw.hansong.utils.App;

public class MToast {
	
	public static void makeText(int resId){
		Toast.makeText(App.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
	}
	
	public static void makeText(String msg){
		Toast.makeText(App.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Inflates mtoast with no parent, sets it as the toast view and centers it with no offset; the
	 * two makeTextCenter overloads differ only in taking a resource id or a string for the text.
	 */
	@SuppressWarnings("deprecation")
	public static void makeTextCenter(int resImg,int resText){
		Context mContext = App.getInstance().getContext();
		Toast toast = new Toast(mContext);
		View v = LayoutInflater.from(mContext).inflate(R.layout.mtoast, null);
		ImageView iv = v.findViewById(R.id.iv);
		iv.setImageResource(resImg);
		TextView tv = v.findViewById(R.id.tv);
		tv.setText(resText);
		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	@SuppressWarnings("deprecation")
	public static void makeTextCenter(int resImg,String strText){
		Context mContext = App.getInstance().getContext();
		Toast toast = new Toast(mContext);
		View v = LayoutInflater.from(mContext).inflate(R.layout.mtoast, null);
		ImageView iv = v.findViewById(R.id.iv);
		iv.setImageResource(resImg);
		TextView tv = v.findViewById(R.id.tv);
		tv.setText(strText);
		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
