/*
 * Lists alarm messages with a checkbox per row for picking which ones to delete. The selection is
 * kept in delList as adapter positions, and onBindViewHolder re-reads it, so a checkbox state
 * survives view recycling. Each checkbox click reports the new state through OnAddDelMsgCallback
 * and then updates delList. Entries are positions, not message ids, so they refer to whichever
 * message sits at that position in the current list.
 */
package com.yw.hansong.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DateUtils;

import java.util.ArrayList;

public class AlarmDelAdapter extends RecyclerView.Adapter<AlarmDelAdapter.ViewHolder> {
    BActivity mContext;
    ArrayList<MsgBean> list;

    /**
     * Holds the checked positions; their order follows click order and plays no role, because only
     * membership is ever tested.
     */
    ArrayList<Integer> delList = new ArrayList<>();
    OnAddDelMsgCallback mOnAddDelMsgCallback;

    public void setOnAddDelMsgCallback(OnAddDelMsgCallback mOnAddDelMsgCallback) {
        this.mOnAddDelMsgCallback = mOnAddDelMsgCallback;
    }

    public AlarmDelAdapter(BActivity mContext, ArrayList<MsgBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setMsgs(ArrayList<MsgBean> list) {
        this.list = list;
    }

    @Override
    public AlarmDelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlarmDelAdapter.ViewHolder viewHolder = null;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alarms_del_item, parent, false);
        viewHolder = new AlarmDelAdapter.ViewHolder(view);
        return viewHolder;
    }

    public void clearDelList() {
        delList.clear();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mMsgBean = list.get(position);
        holder.tv_device_name.setText(App.getInstance().getDevice(holder.mMsgBean.DeviceId).Name);
        holder.tv_content.setText(holder.mMsgBean.Content);
        holder.tv_time.setText(DateUtils.gmtToLocalDateTime(holder.mMsgBean.Time));
        // A reused view may still show the previous row's check, so the state is reset from
        // delList on every bind.
        holder.cb.setChecked(delList.contains(position));
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnAddDelMsgCallback != null) {
                    // The callback runs before delList changes. The click has already toggled the
                    // checkbox, so the callback receives the new state.
                    mOnAddDelMsgCallback.onAddDelMsg(holder.cb.isChecked(), position);
                }
                if (holder.cb.isChecked()) {
                    delList.add(position);
                } else {
                    // The cast selects remove(Object). For position 3 it removes the value 3,
                    // whereas remove(3) would drop whatever sits at index 3.
                    delList.remove((Integer) position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cb;
        public TextView tv_device_name;
        public TextView tv_content;
        public TextView tv_time;
        public ImageView iv_type;
        public MsgBean mMsgBean;

        public ViewHolder(View view) {
            super(view);
            cb = view.findViewById(R.id.cb);
            tv_device_name = view.findViewById(R.id.tv_device_name);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            iv_type = view.findViewById(R.id.iv_type);
        }
    }

    public interface OnAddDelMsgCallback {
        public void onAddDelMsg(boolean checked, int position);
    }
}
