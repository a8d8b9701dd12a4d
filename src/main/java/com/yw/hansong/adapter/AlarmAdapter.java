/*
 * Shows alarm messages in a RecyclerView, one row per MsgBean: the device name is looked up
 * through App, then the content and a locally formatted time are shown. Each bound row stores its
 * adapter position as its view tag. The adapter is the click and long-click listener for every
 * row, and it reads that tag to report the position to the listeners the owner sets. Long presses
 * are consumed only for messages flagged Detail.
 */
package com.yw.hansong.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DateUtils;

import java.util.ArrayList;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.ViewHolder> implements View.OnLongClickListener, View.OnClickListener {
    BActivity mContext;
    ArrayList<MsgBean> list;
    OnRItemLongClickListener mOnRItemLongClickListener;
    OnRItemClickListener mOnRItemClickListener;

    public void setOnRItemLongClickListener(OnRItemLongClickListener mOnRItemLongClickListener) {
        this.mOnRItemLongClickListener = mOnRItemLongClickListener;
    }

    public void setOnRItemClickListener(OnRItemClickListener mOnRItemClickListener) {
        this.mOnRItemClickListener = mOnRItemClickListener;
    }

    public AlarmAdapter(BActivity mContext, ArrayList<MsgBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so the caller has to trigger a
     * refresh afterward.
     */
    public void setMsgs(ArrayList<MsgBean> list) {
        this.list = list;
    }

    @Override
    public AlarmAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AlarmAdapter.ViewHolder viewHolder = null;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alarms_item, parent, false);
        // Listeners are attached once per created view rather than on each bind. The position they
        // report comes from the tag that onBindViewHolder rewrites every time the view is reused.
        view.setOnLongClickListener(this);
        view.setOnClickListener(this);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mMsgBean = list.get(position);
        holder.tv_device_name.setText(App.getInstance().getDevice(holder.mMsgBean.DeviceId).Name);
        holder.tv_content.setText(holder.mMsgBean.Content);
        holder.tv_time.setText(DateUtils.gmtToLocalDateTime(holder.mMsgBean.Time));
        // The arrow icon appears only for messages with Detail set, the same rows that onLongClick
        // handles.
        holder.iv_enter.setVisibility(holder.mMsgBean.Detail ? View.VISIBLE : View.GONE);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public boolean onLongClick(View v) {
        // Both tag reads give the position set at bind time. With a null listener or a message
        // without Detail, the press is left to the default handling.
        if (mOnRItemLongClickListener != null && list.get((Integer) v.getTag()).Detail) {
            mOnRItemLongClickListener.onItemLongClick(v, (Integer) v.getTag());
            return true;
        }
        // An unhandled long press returns false and stays unconsumed, so the plain click listener
        // fires when the finger lifts.
        return false;
    }

    @Override
    public void onClick(View v) {
        if (mOnRItemClickListener != null) {
            mOnRItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_device_name;
        public TextView tv_content;
        public TextView tv_time;
        public ImageView iv_type;
        public ImageView iv_enter;
        public MsgBean mMsgBean;

        public ViewHolder(View view) {
            super(view);
            tv_device_name = view.findViewById(R.id.tv_device_name);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            iv_type = view.findViewById(R.id.iv_type);
            iv_enter = view.findViewById(R.id.iv_enter);
        }
    }
}
