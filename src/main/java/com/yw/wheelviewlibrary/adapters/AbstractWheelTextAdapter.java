package com.yw.wheelviewlibrary.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Wheel adapter whose items show a text. Each item is inflated from itemLayoutRes and its text is
 * put into the TextView with id itemTextViewRes. A newly created item gets maxTextSize (dp) when
 * it is the initial current item and minTextSize otherwise; afterwards the caller styles the text
 * views itself through {@link #getItemViews()}.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    private final Context context;
    private final int itemLayoutRes;
    private final int itemTextViewRes;
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> itemViews = new ArrayList<View>();

    protected AbstractWheelTextAdapter(Context context, int itemLayoutRes, int itemTextViewRes,
            int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.itemTextViewRes = itemTextViewRes;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    /** Text of the item at index; index is always within 0..getItemsCount()-1. */
    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView != null ? cachedView : createItemView(parent);
        TextView textView = view.findViewById(itemTextViewRes);
        if (cachedView == null) {
            int size = index == currentItem ? maxTextSize : minTextSize;
            if (size > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            }
            itemViews.add(textView);
        }
        CharSequence text = getItemText(index);
        textView.setText(text != null ? text : "");
        return view;
    }

    /**
     * The text views of every item created so far (the ones on screen and the ones the wheel keeps
     * for reuse), so callers can restyle the one showing the current text.
     */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    /** Same list as {@link #getItemViews()}, under the name the older time dialog uses. */
    public ArrayList<View> getTestViews() {
        return itemViews;
    }

    private View createItemView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
        if (view.getLayoutParams() == null) {
            // The wheel draws items without a parent; a TextView needs params to change its text.
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }
}
