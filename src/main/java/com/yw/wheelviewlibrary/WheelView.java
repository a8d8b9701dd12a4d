/*
 * Keeps a current index and a pixel offset, and draws the adapter's views for the rows around that
 * index at that offset. Touch moves feed doScroll, which turns the growing offset into index
 * changes; on release a Scroller fling, a tap scroll or settle takes over, and computeScroll feeds
 * its steps to the same doScroll. settle ends each movement: it animates the offset back to zero
 * and then calls finishScrolling. The scrolling flag brackets the listener calls, touching keeps
 * adapter or index changes from ending a drag, and bindVisibleItems runs after every index change
 * so the drawn rows have views.
 */
package com.yw.wheelviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.yw.wheelviewlibrary.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker that shows a few items of a {@link WheelViewAdapter} around the current one,
 * which sits between two lines in the middle. Dragging or flinging moves the items; whenever
 * another item reaches the middle it becomes current and the {@link OnWheelChangedListener}s are
 * told. When the wheel comes to rest it snaps onto an item. Tapping an item above or below the
 * middle scrolls it into the middle.
 *
 * The item views are not children: the wheel binds them through the adapter, keeps one per
 * visible index (so a view keeps its text while it stays on screen) and draws them itself.
 */
public class WheelView extends View {
    /**
     * Rows shown when setVisibleItems is never called.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Floor for the row height, also used before any view has been measured.
     */
    private static final int MIN_ITEM_HEIGHT_DP = 40;
    private static final int SIDE_SPACE_DP = 12;
    /**
     * Milliseconds for the snap and tap scrolls.
     */
    private static final int SETTLE_DURATION = 250;
    private static final int LINE_COLOR = 0xFFD0D0D0;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;

    /**
     * 0 until bindVisibleItems measures the bound views; rowHeight() covers that gap.
     */
    private int itemHeight;
    /** Pixels the items are shifted down from their resting place; within half an item mostly. */
    private int scrollOffset;
    private boolean scrolling;
    private boolean touching;
    /**
     * Set by doScroll when its last step pushed past the first or last item; computeScroll uses it
     * to stop a fling there.
     */
    private boolean hitBound;
    /**
     * downY stays fixed at the touch start for the slop test; lastTouchY follows the finger for
     * the step deltas.
     */
    private float downY;
    private float lastTouchY;
    /**
     * Scroller positions are absolute from 0; the last one read turns them into per-frame deltas.
     */
    private int lastScrollerY;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Views keyed by adapter index for the rows in range; spareViews holds views that left the
     * range, for reuse.
     */
    private final SparseArray<View> boundViews = new SparseArray<View>();
    private final ArrayList<View> spareViews = new ArrayList<View>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint.setColor(LINE_COLOR);
        // A line about one dp thick, never thinner than one pixel.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        // Old views belong to the old adapter, so both caches are dropped and the row height is
        // measured again from the new views.
        boundViews.clear();
        spareViews.clear();
        itemHeight = 0;
        scroller.forceFinished(true);
        scrollOffset = 0;
        int count = getItemsCount();
        // Clamps the index into the new range; with no items it becomes 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        bindVisibleItems();
        // A running animation is cut off and its listeners are told it finished, unless a finger
        // is down: the drag then ends normally through the touch events.
        if (scrolling && !touching) {
            finishScrolling();
        }
        requestLayout();
        invalidate();
    }

    /**
     * Moves straight to index (clamped) and tells the changing listeners if the current item
     * changed.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // With 10 items, 15 becomes 9 and -2 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        scroller.forceFinished(true);
        scrollOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            bindVisibleItems();
            notifyChanged(old, index);
        }
        if (scrolling && !touching) {
            finishScrolling();
        }
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Number of rows the wheel is tall; use an odd number so one row sits in the middle. */
    public void setVisibleItems(int count) {
        // Values below 1 become 1.
        visibleItems = Math.max(1, count);
        bindVisibleItems();
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter != null ? viewAdapter.getItemsCount() : 0;
    }

    /** Adapter index shown at position, or -1 when nothing is shown there. */
    private int indexAt(int position) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        return position >= 0 && position < count ? position : -1;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Gives every index in the visible range (plus one row above and below, for scrolling) a view.
     * Views of indices still in range are kept as they are; the others are reused for the indices
     * that came into range.
     */
    private void bindVisibleItems() {
        if (viewAdapter == null) {
            return;
        }
        // Covers rows -half to half around the current index: with 5 visible items half is 3, so 7
        // indices, one extra above and below for rows sliding in while scrolling.
        int half = visibleItems / 2 + 1;
        // The first pass keeps the views of indices still in range, so a row keeps its view while
        // it moves; the leftovers become spares.
        SparseArray<View> previous = boundViews.clone();
        boundViews.clear();
        for (int i = -half; i <= half; i++) {
            int index = indexAt(currentItem + i);
            View view = index >= 0 ? previous.get(index) : null;
            if (view != null) {
                previous.remove(index);
                boundViews.put(index, view);
            }
        }
        for (int i = 0; i < previous.size(); i++) {
            spareViews.add(previous.valueAt(i));
        }
        for (int i = -half; i <= half; i++) {
            int index = indexAt(currentItem + i);
            if (index < 0 || boundViews.get(index) != null) {
                continue;
            }
            // The second pass fills the remaining indices and hands the adapter the most recent
            // spare to rebind. If the adapter returns a different view, the spare goes back into
            // the pool.
            View cached = spareViews.isEmpty() ? null : spareViews.remove(spareViews.size() - 1);
            View view = viewAdapter.getItem(index, cached, null);
            if (view != null) {
                boundViews.put(index, view);
            }
            if (cached != null && cached != view) {
                spareViews.add(cached);
            }
        }
        // The row height is the tallest bound view measured without limits, but at least 40 dp; it
        // stays fixed until setViewAdapter resets it.
        if (itemHeight == 0 && boundViews.size() > 0) {
            int height = dp(MIN_ITEM_HEIGHT_DP);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < boundViews.size(); i++) {
                View view = boundViews.valueAt(i);
                view.measure(unspecified, unspecified);
                height = Math.max(height, view.getMeasuredHeight());
            }
            itemHeight = height;
        }
    }

    private int rowHeight() {
        return itemHeight > 0 ? itemHeight : dp(MIN_ITEM_HEIGHT_DP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int contentWidth = 0;
        for (int i = 0; i < boundViews.size(); i++) {
            View view = boundViews.valueAt(i);
            view.measure(unspecified, unspecified);
            contentWidth = Math.max(contentWidth, view.getMeasuredWidth());
        }
        // A widest item of 100 px at density 2 gives 100 + 2*24 = 148 px plus padding; 5 rows of
        // 80 px give 400 px plus padding. resolveSize then applies the parent's spec.
        int width = contentWidth + 2 * dp(SIDE_SPACE_DP) + getPaddingLeft() + getPaddingRight();
        int height = rowHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        int contentWidth = right - left;
        int rowHeight = rowHeight();
        if (contentWidth <= 0 || bottom <= top) {
            return;
        }
        // Top of the middle row, between the two lines; row i is drawn i rows below it, shifted by
        // scrollOffset.
        float centerTop = top + (bottom - top - rowHeight) / 2f;
        if (viewAdapter != null && getItemsCount() > 0) {
            int widthSpec = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY);
            int half = visibleItems / 2 + 1;
            canvas.save();
            // The clip keeps the extra rows above and below inside the padding.
            canvas.clipRect(left, top, right, bottom);
            for (int i = -half; i <= half; i++) {
                int index = indexAt(currentItem + i);
                View view = index >= 0 ? boundViews.get(index) : null;
                if (view == null) {
                    continue;
                }
                // Measured on every frame: callers restyle the text views between frames.
                view.measure(widthSpec, heightSpec);
                view.layout(0, 0, contentWidth, rowHeight);
                canvas.save();
                canvas.translate(left, centerTop + i * rowHeight + scrollOffset);
                view.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        canvas.drawLine(left, centerTop, right, centerTop, linePaint);
        canvas.drawLine(left, centerTop + rowHeight, right, centerTop + rowHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                touching = true;
                downY = event.getY();
                lastTouchY = downY;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over vertical drags on the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement under the touch slop is ignored until scrolling starts; an animation
                // stopped by this touch leaves scrolling set, so its drag is followed at once.
                if (!scrolling && Math.abs(event.getY() - downY) < touchSlop) {
                    break;
                }
                // The step is an integer, and adding it to lastTouchY instead of taking the new y
                // keeps the fraction for the next move.
                int dy = (int) (event.getY() - lastTouchY);
                if (dy != 0) {
                    lastTouchY += dy;
                    startScrolling();
                    doScroll(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Velocity in pixels per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // A fast drag flings with bounds so wide that only doScroll's stops at the ends
                // cut it short. A release without scrolling brings the tapped row in, and anything
                // else snaps. A cancel never counts as a tap.
                if (scrolling && Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else if (!scrolling && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                    scrollToTappedRow(event.getY());
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void scrollToTappedRow(float y) {
        int rowHeight = rowHeight();
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Counts rows from the middle to the tap: with the middle at 200 px and 80 px rows, a tap
        // at 330 gives round(1.625) = 2.
        int rows = Math.round((y - center) / rowHeight);
        // A tap on the middle row or beyond the last item only snaps.
        if (rows == 0 || indexAt(currentItem + rows) < 0) {
            settle();
            return;
        }
        startScrolling();
        lastScrollerY = 0;
        // Moves the items up by rows rows and cancels the current offset, so item currentItem +
        // rows ends centred; a tap above gives a negative rows and a downward scroll.
        scroller.startScroll(0, 0, 0, -rows * rowHeight - scrollOffset, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    /**
     * Shifts the items by delta pixels, making the item that ends up in the middle current. The
     * wheel stops at the first and last item, letting them move at most one row past the middle;
     * {@link #hitBound} records a push beyond that end.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        hitBound = false;
        if (count == 0) {
            return;
        }
        int rowHeight = rowHeight();
        scrollOffset += delta;
        // With 80 px rows, offset 30 plus delta 20 is 50. 50 / 80 is 0 with remainder 50, which is
        // past half a row, so shift is 1: currentItem - 1 becomes current and the offset drops to
        // -30. Java's division and remainder both truncate toward zero, so upward offsets work the
        // same way.
        int shift = scrollOffset / rowHeight;
        int rest = scrollOffset % rowHeight;
        if (Math.abs(rest) > rowHeight / 2) {
            shift += rest > 0 ? 1 : -1;
        }
        int target = currentItem - shift;
        // At the ends the index stays put. At item 0 with offset 0, delta 100 gives shift 0 and
        // offset 100, cut to one row (80) by the clamp below, and hitBound is set because the push
        // went downward.
        if (target < 0) {
            shift = currentItem;
            target = 0;
            hitBound = delta > 0;
        } else if (target >= count) {
            shift = currentItem - (count - 1);
            target = count - 1;
            hitBound = delta < 0;
        }
        scrollOffset -= shift * rowHeight;
        scrollOffset = Math.max(-rowHeight, Math.min(scrollOffset, rowHeight));
        if (target != currentItem) {
            int old = currentItem;
            currentItem = target;
            bindVisibleItems();
            notifyChanged(old, target);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        // Turns the scroller's absolute position into the step since the last frame.
        int y = scroller.getCurrY();
        int dy = y - lastScrollerY;
        lastScrollerY = y;
        if (dy != 0) {
            doScroll(dy);
        }
        // A fling that reached an end stops at once; settle then brings the end item back to the
        // middle.
        if (hitBound) {
            scroller.forceFinished(true);
        }
        // Every finished animation goes through settle, which either starts the snap or, when the
        // offset is already 0, ends the scrolling.
        if (scroller.isFinished()) {
            settle();
        } else {
            postInvalidateOnAnimation();
        }
    }

    /** Snaps the item nearest the middle into place, or ends the scrolling when it already is. */
    private void settle() {
        if (scrollOffset != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, -scrollOffset, SETTLE_DURATION);
            postInvalidateOnAnimation();
        } else {
            finishScrolling();
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            // Listeners are iterated over a copy, so a callback may add a listener;
            // finishScrolling and notifyChanged do the same.
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        // Redraws in every case, also when no scrolling was running.
        invalidate();
    }

    private void notifyChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
