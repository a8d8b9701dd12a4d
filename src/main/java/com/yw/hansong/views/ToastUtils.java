/*
 * Static helpers that show short toast messages using the application context from App, so callers
 * pass no Context. One shows a custom layout with an icon and text centered on screen; the other
 * two show a plain message from a string resource or from a literal string.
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

public class ToastUtils {
    //带图标的提示
    public static void showIconToast(int imgResId, int resId) {
        Context context = App.getInstance().getContext();
        Toast toast = new Toast(context);
        // Inflates with no parent because the toast view is attached by the Toast itself.
        View toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        ImageView icon = toastView.findViewById(R.id.icon);
        icon.setImageResource(imgResId);
        TextView textView = toastView.findViewById(R.id.txTitle);
        textView.setText(resId);
        toast.setView(toastView);
        // Centers the toast with no offset, replacing its default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    //资源字符串提示
    public static  void showResToast(int resId){
        Toast.makeText(App.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    //字符串提示
    public static  void showTextToast(String text){
        Toast.makeText(App.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
