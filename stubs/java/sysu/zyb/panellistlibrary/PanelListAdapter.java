/*
 * Stand-in for PanelList's PanelListAdapter: builds a table in a PanelListLayout from the settings
 * a subclass makes before calling initAdapter(): a corner title, a header row of titles, a left
 * column with one title per content row, and the content ListView (whose adapter the subclass
 * sets) inside a SwipeRefreshLayout. The left column follows the content's scrolling and row
 * height (not the real library).
 */
package sysu.zyb.panellistlibrary;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class PanelListAdapter {
    private final Context context;
    private final PanelListLayout panelList;
    private final ListView contentListView;

    private String title = "";
    private int titleHeight;
    private int titleWidth;
    private List<String> rowDataList = new ArrayList<String>();
    private List<String> columnDataList = new ArrayList<String>();
    private boolean swipeRefreshEnabled = true;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private int initPosition;

    private final List<View> builtViews = new ArrayList<View>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView columnListView;
    private ColumnAdapter columnAdapter;
    private int rowHeight;

    public PanelListAdapter(Context context, PanelListLayout panelList, ListView contentListView) {
        this.context = context;
        this.panelList = panelList;
        this.contentListView = contentListView;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (40 * density + 0.5f);
        titleWidth = (int) (60 * density + 0.5f);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
    }

    /**
     * The number of content rows.
     */
    protected abstract int getCount();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setTitleWidth(int titleWidth) {
        this.titleWidth = titleWidth;
    }

    /**
     * The titles of the header row, one per content column.
     */
    public void setRowDataList(List<String> rowDataList) {
        this.rowDataList = rowDataList;
    }

    /**
     * The titles of the left column, one per content row.
     */
    public void setColumnDataList(List<String> columnDataList) {
        this.columnDataList = columnDataList;
    }

    public void setSwipeRefreshEnabled(boolean enabled) {
        swipeRefreshEnabled = enabled;
        swipeRefreshLayout.setEnabled(enabled);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setInitPosition(int position) {
        initPosition = position;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Builds (or rebuilds) the table from the current settings.
     */
    public void initAdapter() {
        for (View view : builtViews) {
            panelList.removeView(view);
        }
        builtViews.clear();
        ViewGroup oldParent = (ViewGroup) contentListView.getParent();
        if (oldParent != null) {
            oldParent.removeView(contentListView);
        }

        TextView titleView = cell(title);
        titleView.setId(View.generateViewId());
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(titleWidth, titleHeight);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        add(titleView, titleParams);

        LinearLayout header = new LinearLayout(context);
        header.setId(View.generateViewId());
        header.setOrientation(LinearLayout.HORIZONTAL);
        for (String rowTitle : rowDataList) {
            header.addView(cell(rowTitle), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, titleHeight);
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerParams.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
        add(header, headerParams);

        columnListView = new ListView(context);
        columnListView.setId(View.generateViewId());
        columnListView.setVerticalScrollBarEnabled(false);
        columnListView.setDividerHeight(contentListView.getDividerHeight());
        columnAdapter = new ColumnAdapter();
        columnListView.setAdapter(columnAdapter);
        // Drags on the left column scroll the content, which the column then follows.
        columnListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                contentListView.dispatchTouchEvent(event);
                return true;
            }
        });
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(
                titleWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        columnParams.addRule(RelativeLayout.BELOW, titleView.getId());
        columnParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        add(columnListView, columnParams);

        swipeRefreshLayout.setEnabled(swipeRefreshEnabled);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        swipeRefreshLayout.addView(contentListView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.addRule(RelativeLayout.BELOW, header.getId());
        contentParams.addRule(RelativeLayout.RIGHT_OF, columnListView.getId());
        add(swipeRefreshLayout, contentParams);

        ListAdapter contentAdapter = contentListView.getAdapter();
        if (contentAdapter != null) {
            contentAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    columnAdapter.notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    columnAdapter.notifyDataSetChanged();
                }
            });
        }
        contentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                followContent();
            }
        });
        contentListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                View first = contentListView.getChildAt(0);
                if (first != null && first.getHeight() > 0 && first.getHeight() != rowHeight) {
                    rowHeight = first.getHeight();
                    columnAdapter.notifyDataSetChanged();
                }
                followContent();
            }
        });

        contentListView.setSelection(initPosition);
        columnListView.setSelection(initPosition);
    }

    private void add(View view, RelativeLayout.LayoutParams params) {
        panelList.addView(view, params);
        builtViews.add(view);
    }

    private TextView cell(String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private void followContent() {
        View first = contentListView.getChildAt(0);
        if (first != null && columnListView != null) {
            columnListView.setSelectionFromTop(contentListView.getFirstVisiblePosition(), first.getTop());
        }
    }

    /**
     * One cell per content row: the column title given for it, or its row number when none was.
     */
    private class ColumnAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return PanelListAdapter.this.getCount();
        }

        @Override
        public Object getItem(int position) {
            return position < columnDataList.size() ? columnDataList.get(position) : String.valueOf(position + 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : cell("");
            view.setText((String) getItem(position));
            int height = rowHeight > 0 ? rowHeight : titleHeight;
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return view;
        }
    }
}
