/*
 * Lays out stop reports as a scrolling table through the panel list library. There is one heading
 * per report showing its start date, four field headings for start, end, location and duration,
 * and a content ListView whose rows come from ContentAdapter over the same report list.
 * initAdapter must run first, since it creates the contentAdapter that notifyDataSetChanged later
 * uses. A tap on a row's location cell goes to the OnRItemClickListener with that row's position.
 */
package com.yw.hansong.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.LocationRes;
import com.yw.hansong.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import sysu.zyb.panellistlibrary.PanelListAdapter;
import sysu.zyb.panellistlibrary.PanelListLayout;

public class StopReportAdapter extends PanelListAdapter {
    private BActivity mContext;

    /**
     * Two-digit year, then month and day, used for the per-report headings.
     */
    private SimpleDateFormat dateSdf = new SimpleDateFormat("yy-MM-dd");
    /**
     * Hours on a 24-hour clock and minutes, used for the start and end cells of each row.
     */
    private SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
    private ListView lv_content;
    public ContentAdapter contentAdapter;
    /**
     * The adapter's only data; the headings, the row count and the content rows are all read from
     * it.
     */
    ArrayList<StopReportBean> contentList;

    public StopReportAdapter(BActivity context, PanelListLayout panelList, ListView listView, ArrayList<StopReportBean> list) {
        // The library gets the application context, while the activity is kept for string and
        // resource lookups.
        super(context.getApplicationContext(), panelList, listView);
        this.mContext = context;
        this.lv_content = listView;
        this.contentList = list;
    }

    @Override
    public void initAdapter() {
        setTitle(mContext.getString(R.string.date));
        setTitleHeight(getPixelsFromDp(40));//标题的高度
        setTitleWidth(200);//标题的宽度(像素)
        setRowDataList(getRowDataList());//设置显示的行标题 个数为4
        setColumnDataList(getColumnDataList());//设置显示的列标题 个数不限
        // Pull-to-refresh is turned off; CustomRefreshListener is set anyway and only clears the
        // spinner.
        setSwipeRefreshEnabled(false);
        //设置内容listView的适配器
        contentAdapter = new ContentAdapter(mContext, contentList);
        lv_content.setAdapter(contentAdapter);
        setOnRefreshListener(new CustomRefreshListener());

        setInitPosition(0);//设置开始默认显示的位置

        // Runs after all the settings above, so the library builds the panel from them.
        super.initAdapter();
    }

    //根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static int getPixelsFromDp(float dpValue) {
        float scale = App.getInstance().getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: with density 2.625, 40 dp gives 105 + 0.5 = 105.5,
        // truncated to 105; with density 1.5 it gives 60.5, truncated to 60.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Matches ContentAdapter.getCount, so the headings and the rows cover the same reports.
     */
    @Override
    protected int getCount() {
        return contentList.size();//内容的行数
    }

    //内容各个标题
    private List<String> getColumnDataList() {
        List<String> mLiStrings = new ArrayList<>();
        for (StopReportBean mStopReportBean : contentList) {
            // Each StartTime is turned from GMT into local time before formatting, so the heading
            // shows the local date.
            mLiStrings.add(DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(mStopReportBean.StartTime), null, dateSdf));
        }
        return mLiStrings;
    }

    //行标题
    private List<String> getRowDataList() {
        // Four headings, one for each cell that getView fills in a row.
        List<String> mList = new ArrayList<String>();
        mList.add(mContext.getString(R.string.start));
        mList.add(mContext.getString(R.string.end));
        mList.add(mContext.getString(R.string.location));
        mList.add(mContext.getString(R.string.duration));
        return mList;
    }

    //右滑布局适配器
    public class ContentAdapter extends ArrayAdapter {
        ArrayList<StopReportBean> contentList;
        BActivity mContext;

        public ContentAdapter(BActivity context, ArrayList<StopReportBean> list) {
            // No item array is passed; getCount is overridden to read contentList instead of the
            // base class's own items.
            super(context, R.layout.stop_report_item);
            this.mContext = context;
            this.contentList = list;
        }

        @Override
        public int getCount() {
            return contentList.size();
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView,
                            @NonNull ViewGroup parent) {
            View view;
            ViewHolder mViewHolder;
            // Rows are reused through the holder stored in the view's tag, so findViewById runs
            // only once per inflated row.
            if (null == convertView) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stop_report_item, parent, false);
                mViewHolder = new ViewHolder(view);
                view.setTag(mViewHolder);
            } else {
                view = convertView;
                mViewHolder = (ViewHolder) view.getTag();
            }
            // Even rows get a white background; other rows keep the layout's own background.
            if (position % 2 == 0) {
                view.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
            } else {
                view.setBackground(mViewHolder.defaultBackground);
            }

            mViewHolder.mStopReportBean = contentList.get(position);
            mViewHolder.tv_start.setText(DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(mViewHolder.mStopReportBean.StartTime), null, timeSdf));
            mViewHolder.tv_end.setText(DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(mViewHolder.mStopReportBean.EndTime), null, timeSdf));
            // The location cell always shows the view label rather than an address; tapping it
            // hands the row position to the listener.
            mViewHolder.tv_location.setText(R.string.view);
            // A new listener is attached on each bind and captures this call's position. The outer
            // listener is looked up at click time, so setting it later still works.
            mViewHolder.tv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnRItemClickListener != null) {
                        mOnRItemClickListener.onItemClick(v, position);
                    }
                }
            });

            // The duration text is formatted by LocationRes.getTimeLag.
            mViewHolder.tv_duration.setText(LocationRes.getTimeLag(mViewHolder.mStopReportBean.Duration));

            return view;
        }

        public class ViewHolder {
            public StopReportBean mStopReportBean;
            public TextView tv_start;
            public TextView tv_end;
            public TextView tv_location;
            public TextView tv_duration;
            public Drawable defaultBackground;

            public ViewHolder(View view) {
                // Captured before any white is applied, so odd rows can restore the layout's own
                // background when a view that held an even row is reused.
                defaultBackground = view.getBackground();
                tv_start = view.findViewById(R.id.tv_start);
                tv_end = view.findViewById(R.id.tv_end);
                tv_location = view.findViewById(R.id.tv_location);
                tv_duration = view.findViewById(R.id.tv_duration);
            }
        }
    }

    private class CustomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            Log.d("ybz", "onRefresh:  custom listener");
            // Only stops the refresh indicator; no data is reloaded.
            getSwipeRefreshLayout().setRefreshing(false);
        }
    }

    public void notifyDataSetChanged() {
        // Valid only after initAdapter() has created contentAdapter. The date headings are built
        // again from the list, so they stay in line with the rows.
        setColumnDataList(getColumnDataList());
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Null until set, and location taps are then ignored.
     */
    OnRItemClickListener mOnRItemClickListener;

    public void setOnRItemClickListener(OnRItemClickListener mOnRItemClickListener) {
        this.mOnRItemClickListener = mOnRItemClickListener;
    }
}
