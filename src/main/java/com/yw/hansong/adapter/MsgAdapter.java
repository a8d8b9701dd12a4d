/*
 * Shows messages as rows with the sending device's name, the content, a local time and a detail
 * marker. At bind time the device name is looked up by DeviceId in the App instance, and the time
 * is converted from GMT by DateUtils. Each row's bound position is stored as its tag. A click is
 * forwarded to the click listener, while a long press is forwarded only for messages whose Detail
 * flag is set.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DateUtils;

import java.util.ArrayList;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MsgViewHolder> implements View.OnLongClickListener, View.OnClickListener {

    /**
     * Held by reference from the constructor. getItemCount and onLongClick both read it directly.
     */
    ArrayList<MsgBean> messages;
    BActivity activity;
    OnItemClickListener clickListener;
    OnItemActionListener longClickListener;

    public MsgAdapter(BActivity activity, ArrayList<MsgBean> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, int position) {
        MsgBean message = messages.get(position);
        holder.message = message;
        // The lookup's Name is read directly, so the App instance must know the device for the
        // message's DeviceId by the time the row binds.
        holder.deviceNameView.setText(App.getInstance().getDevice(holder.message.DeviceId).Name);
        holder.contentView.setText(holder.message.Content);
        holder.timeView.setText(DateUtils.gmtToLocalDateTime(holder.message.Time));
        // Both states are set explicitly because a recycled holder keeps the visibility from its
        // last bind.
        holder.detailIcon.setVisibility(holder.message.Detail ? View.VISIBLE : View.GONE);
        // onClick and onLongClick read this tag back as the row's position.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_msg, parent, false);
        // Both row listeners are attached once per created view. They read the tag set at bind.
        view.setOnLongClickListener(this);
        view.setOnClickListener(this);
        return new MsgViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // The Detail flag is read from the list at the tagged position. A message without it never
        // reaches the long-press listener, even when one is set.
        if (longClickListener != null && messages.get((int) view.getTag()).Detail) {
            longClickListener.onItemAction(view, (int) view.getTag());
            // Returning true consumes the long press for rows that the listener handled.
            return true;
        }
        // An unhandled long press stays unconsumed, so onClick can still run on release.
        return false;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOnRItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnRItemLongClickListener(OnItemActionListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Looks up the row's views once. The message is replaced on every bind.
     */
    public class MsgViewHolder extends RecyclerView.ViewHolder {

        public MsgBean message;
        public ImageView iconView, detailIcon;
        public TextView deviceNameView, contentView, timeView;

        public MsgViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceNameView = itemView.findViewById(R.id.tv_device_name);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            iconView = itemView.findViewById(R.id.iv_icon);
            detailIcon = itemView.findViewById(R.id.iv_detail_icon);
        }

    }

}
