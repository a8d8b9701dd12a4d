/*
 * Shows a list of stop reports as a table built on PanelListAdapter. The table has a header of
 * four column titles, a left column holding each report's start date, and a content ListView whose
 * rows come from the inner ReportRowAdapter. initAdapter sets titles, sizes, column data and the
 * row adapter, then calls super.initAdapter. The outer getColumnDataList, getCount and the inner
 * row adapter all read the same reports list, so the nth date lines up with the nth content row. A
 * row's detail button reports its position to the listener given to setOnRItemClickListener.
 */
package com.yw.hansong.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.navisdk.embed.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.DisplayFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import sysu.zyb.panellistlibrary.PanelListAdapter;
import sysu.zyb.panellistlibrary.PanelListLayout;

public class StopReportPanelAdapter extends PanelListAdapter {
    private BActivity activity;
    private ListView listView;
    public ReportRowAdapter tableAdapter;
    ArrayList<StopReportBean> reports;
    /**
     * dateFormat gives two-digit year, month and day for the left column; timeFormat gives 24-hour
     * hour:minute for the start and end cells.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public StopReportPanelAdapter(BActivity act, PanelListLayout panellistLayout, ListView contentListView,
                                  ArrayList<StopReportBean> list) {
        super(act.getApplicationContext(), panellistLayout, contentListView);
        activity = act;
        listView = contentListView;
        reports = list;
    }

    @Override
    public void initAdapter() {
        setTitle(activity.getString(R.string.text_115));
        // The title height is converted from 40dp to pixels, while the width 200 is passed
        // unconverted.
        setTitleHeight(dpToPx(40));
        setTitleWidth(200);
        setRowDataList(getRowTitles());
        setColumnDataList(getColumnDataList());
        // Pull to refresh is disabled; RefreshListener only stops the spinner if a refresh ever
        // starts.
        setSwipeRefreshEnabled(false);
        tableAdapter = new ReportRowAdapter(activity, reports);
        listView.setAdapter(tableAdapter);
        setOnRefreshListener(new RefreshListener());
        setInitPosition(0);

        super.initAdapter();
    }

    private List<String> getRowTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(activity.getString(R.string.text_348));
        titles.add(activity.getString(R.string.text_81));
        titles.add(activity.getString(R.string.text_612));
        titles.add(activity.getString(R.string.text_50));
        return titles;
    }

    private List<String> getColumnDataList() {
        List<String> dataList = new ArrayList<>();
        // One entry per report, in list order. Each StartTime is shifted from GMT to local time
        // and then formatted with dateFormat.
        for (StopReportBean bean: reports){
            dataList.add(DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(bean.StartTime), null, dateFormat));
        }
        return dataList;
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. For example, 15dp at density 1.5 is 22.5, plus 0.5 gives 23.0, which truncates to 23.
     */
    public static int dpToPx(float dpVal) {
        final float scale = App.getInstance().getContext().getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }

    private class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public RefreshListener() {
        }

        /**
         * Only ends the refresh animation; no data is reloaded.
         */
        public void onRefresh() {
            Log.d("ybz", "onRefresh:  custom listener");
            getSwipeRefreshLayout().setRefreshing(false); //取消刷新
        }
    }

    @Override
    protected int getCount() {
        return reports.size();
    }

    /**
     * The ArrayAdapter base is built without items, so getCount is overridden to report the size
     * of the reports list it was given.
     */
    public class ReportRowAdapter extends ArrayAdapter {
        BActivity activity;
        ArrayList<StopReportBean> reports;

        
        public ReportRowAdapter(BActivity act, ArrayList<StopReportBean> list) {
            super(act, R.layout.stop_report_list_item);
            activity = act;
            reports = list;
        }

        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ReportViewHolder holder;
            // Row views are reused: a holder is created once per inflated view and kept in the
            // view's tag.
            if (convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stop_report_list_item, parent, false);
                holder = new ReportViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ReportViewHolder) convertView.getTag();
            }
            // Even positions are painted white. Odd positions get the layout's own background back.
            if (position % 2 == 0)
                convertView.setBackgroundColor(activity.getResources().getColor(android.R.color.white));
            else
                convertView.setBackground(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable());
            
            holder.report = reports.get(position);
            holder.startView.setText(DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(holder.report.StartTime), null, timeFormat));
            holder.endView.setText(DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(holder.report.EndTime), null, timeFormat));
            holder.detailButton.setText(R.string.text_261);
            // The listener captures this bind's position, and a reused row gets a fresh listener
            // on every bind, so the reported position matches the report shown. It reads the outer
            // itemClickListener at tap time.
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(v, position);
                }
            });
            // Duration formatting is left to DisplayFormatter.
            holder.durationView.setText(DisplayFormatter.formatDuration(holder.report.Duration));
            return convertView;
        }
        
        public class ReportViewHolder{
            public StopReportBean report;
            public TextView startView, endView, detailButton, durationView;
            /**
             * The layout's own background, kept as a ConstantState so that odd rows can get a
             * fresh copy through newDrawable after the view was painted white at an even position.
             * It is null when the layout has no background.
             */
            public Drawable.ConstantState defaultBackground;
            
            public ReportViewHolder(View view){
                Drawable background = view.getBackground();
                defaultBackground = background == null ? null : background.getConstantState();
                startView = view.findViewById(R.id.item_stop_report_list_start_time_text);
                endView = view.findViewById(R.id.item_stop_report_list_end_text);
                detailButton = view.findViewById(R.id.item_stop_report_list_detail_btn);
                durationView = view.findViewById(R.id.tv_duration);
            }
        }

        @Override
        public int getCount() {
            return reports.size();
        }
    }

    OnItemClickListener itemClickListener;
    public void setOnRItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
