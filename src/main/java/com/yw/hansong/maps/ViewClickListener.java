package com.yw.hansong.maps;

import android.view.View;

/**
 * A click on a view inside a marker's info window.
 */
public interface ViewClickListener {
    void onClick(View view);
}
