package com.yw.wheelviewlibrary.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views a {@link com.yw.wheelviewlibrary.WheelView} draws.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    /**
     * Returns the view for the item at index, rebinding cachedView when it is not null. The wheel
     * is not a ViewGroup, so parent may be null.
     */
    View getItem(int index, View cachedView, ViewGroup parent);
}
