/*
 * Callback that receives the view acted on and its row position.
 */
package com.yw.hansong.adapter;

import android.view.View;

public interface OnItemActionListener {
    void onItemAction(View v, int position);
}
