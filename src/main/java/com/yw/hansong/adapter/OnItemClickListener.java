/*
 * Row-tap callback, given the tapped view and the row position read from its tag.
 */
package com.yw.hansong.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
