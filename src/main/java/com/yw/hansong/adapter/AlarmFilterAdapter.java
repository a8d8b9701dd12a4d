/*
 * Lists alarm message types, each with a checkbox, for choosing which types to filter on. The
 * initial ticks come from filterID, a list of type Ids supplied by the owner. This adapter never
 * modifies that list; instead it reports every toggle, as a checked state plus a type Id, through
 * AddFilterCallback. Both the row and its checkbox send clicks to the single onClick, which tells
 * them apart by view id.
 */
package com.yw.hansong.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.utils.ResUtil;

import java.util.ArrayList;

public class AlarmFilterAdapter extends RecyclerView.Adapter<AlarmFilterAdapter.ViewHolder> implements View.OnClickListener {
    BActivity mContext;
    ArrayList<MsgTypeBean> list;
    ArrayList<Integer> filterID;

    AddFilterCallback mAddFilterCallback;

    public void setAddFilterCallback(AddFilterCallback mAddFilterCallback) {
        this.mAddFilterCallback = mAddFilterCallback;
    }

    public AlarmFilterAdapter(BActivity mContext, ArrayList<MsgTypeBean> list, ArrayList<Integer> filterID) {
        this.mContext = mContext;
        this.list = list;
        this.filterID = filterID;
    }

    @Override
    public AlarmFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlarmFilterAdapter.ViewHolder viewHolder = null;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_filter_item, parent, false);
        view.setOnClickListener(this);
        viewHolder = new AlarmFilterAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mMsgTypeBean = list.get(position);
        holder.tv.setText(ResUtil.getString(holder.mMsgTypeBean.Name));
        // Matching is by type Id, not by position. The boxed Integer is compared against the
        // Integers in filterID; without ids the box is cleared, so a recycled row keeps no state.
        holder.cb.setChecked(filterID != null && filterID.contains((Integer) holder.mMsgTypeBean.Id));
        // Both the checkbox and the row carry the position as their tag, because onClick may be
        // reached from either one.
        holder.cb.setTag(position);
        holder.cb.setOnClickListener(this);
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        switch (v.getId()) {
            // A CheckBox has already flipped its own state when its click listener runs, so the
            // current isChecked is the new value.
            case R.id.cb:
                if (mAddFilterCallback != null) {
                    mAddFilterCallback.addFilter(((CheckBox) v).isChecked(), list.get(position).Id);
                }
                break;
            default:
                // A tap elsewhere on the row does not touch the checkbox. So the checkbox is found
                // inside the row, flipped by hand, and then reported the same way.
                CheckBox cb = v.findViewById(R.id.cb);
                cb.setChecked(!cb.isChecked());
                if (mAddFilterCallback != null) {
                    mAddFilterCallback.addFilter(cb.isChecked(), list.get(position).Id);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the type list alone; filterID only affects which boxes
        // start checked.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv;
        public CheckBox cb;
        public MsgTypeBean mMsgTypeBean;

        public ViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            cb = view.findViewById(R.id.cb);
        }
    }

    public interface AddFilterCallback {
        public void addFilter(boolean checked, Integer filterID);
    }
}
