/*
 * Callback for a long press on a list row, given the view and its position.
 */
package com.yw.hansong.adapter;

import android.view.View;

public interface OnRItemLongClickListener {
    public void onItemLongClick(View view,int postion);
}
