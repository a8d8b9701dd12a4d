/*
 * Callback for a tap on a list row, given the view and its position.
 */
package com.yw.hansong.adapter;

import android.view.View;

public interface OnRItemClickListener {
    public void onItemClick(View view,int postion);
}
