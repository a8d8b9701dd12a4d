/*
 * Builds a menu from MoreBean entries, where each bean's Type decides what kind of row it gets.
 * Normal rows show an icon and a title and report taps. Line10dp and Line1dp rows are spacer
 * dividers. getItemViewType passes the Type to onCreateViewHolder, which picks the layout;
 * onBindViewHolder fills only the Normal rows. Every row stores its position as a view tag so that
 * onClick can hand it to the listener.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.embed.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.MoreBean;

import java.util.ArrayList;

public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements 
        View.OnClickListener
{
    BActivity activity;
    ArrayList<MoreBean> items;

    public MoreAdapter(BActivity act, ArrayList<MoreBean> list){
        activity = act;
        items = list;
    }    

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Only Normal rows get the click handler, so spacer rows never reach the listener.
        if (viewType == MoreBean.Normal){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more, parent, false);
            view.setOnClickListener(this);
            viewHolder = new MoreViewHolder(view);
        } else {
            view = null;
            // The two spacer types differ only in which spacer layout is inflated; both are held
            // by a DividerViewHolder.
            if (viewType == MoreBean.Line10dp)
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_10dp, parent, false);
            else if (viewType == MoreBean.Line1dp)
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_space_1dp, parent, false);
            viewHolder = new DividerViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's Type doubles as the RecyclerView view type, so it must be MoreBean.Normal,
        // Line10dp or Line1dp for onCreateViewHolder to build a row.
        return items.get(position).Type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoreViewHolder){
            MoreViewHolder holder1 = (MoreViewHolder) holder;
            holder1.bean = items.get(position);
            // ivRes and tvRes are resource ids, passed to setImageResource and setText(int).
            holder1.iconView.setImageResource(holder1.bean.ivRes);
            holder1.titleView.setText(holder1.bean.tvRes);
        }
        // Divider rows are tagged too, but only Normal rows carry the click handler that reads the
        // tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder{
        public MoreBean bean;
        public ImageView iconView;
        public TextView titleView;

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public class DividerViewHolder extends RecyclerView.ViewHolder{
        public View line;

        public DividerViewHolder(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * onClick reads this field at tap time, so a listener set after the rows are bound still
     * receives taps.
     */
    OnItemClickListener itemClickListener;
    public void setOnRItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                if (itemClickListener != null){
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                }
                break;
        }
    }
}
