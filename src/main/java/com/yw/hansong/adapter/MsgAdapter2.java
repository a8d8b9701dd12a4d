/*
 * Shows messages as checkable RecyclerView rows with the owning device's name, the content and a
 * local time. Check state lives inside the adapter as a list of positions: each check box click
 * first tells the OnItemCheckListener the new state and position, then adds or removes that
 * position. Because the state is keyed by position and not by message, it describes whatever
 * message occupies a position when rows are bound.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DateUtils;

import java.util.ArrayList;

public class MsgAdapter2 extends RecyclerView.Adapter<MsgAdapter2.MsgViewHolder> {

    public class MsgViewHolder extends RecyclerView.ViewHolder {

        public MsgBean message;

        public CheckBox checkBox;
        public TextView nameView;
        public TextView contentView;
        public TextView timeView;
        public ImageView iconView;

        public MsgViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            iconView = itemView.findViewById(R.id.iv_msg_icon);
        }
    }

    public interface OnItemCheckListener {
        void onCheckedChanged(boolean isChecked, int position);
    }

    BActivity activity;
    ArrayList<MsgBean> messages;

    /**
     * Positions, not message ids, of the rows the user has checked.
     */
    ArrayList<Integer> checkedPositions = new ArrayList<Integer>();

    public MsgAdapter2(BActivity ac, ArrayList<MsgBean> msgs) {
        activity = ac;
        messages = msgs;
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_msg2, parent, false);
        MsgViewHolder viewHolder = new MsgViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MsgViewHolder holder, final int position) {
        holder.message = messages.get(position);
        // The device name is looked up through App by the message's DeviceId.
        holder.nameView.setText(App.getInstance().getDevice(holder.message.DeviceId).Name);
        holder.contentView.setText(holder.message.Content);
        // Time arrives as GMT text and is shown converted to local time.
        holder.timeView.setText(DateUtils.gmtToLocalDateTime(holder.message.Time));
        // Recomputed on each bind so a recycled row reflects the position it now holds.
        holder.checkBox.setChecked(checkedPositions.contains(position));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // The listener runs before checkedPositions is updated for this click.
                    listener.onCheckedChanged(holder.checkBox.isChecked(), position);
                }
                if (holder.checkBox.isChecked()) {
                    checkedPositions.add(position);
                } else {
                    // Integer.valueOf selects remove(Object), which removes the position by value;
                    // remove(int) would instead drop whatever element sits at that index.
                    checkedPositions.remove(Integer.valueOf(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void clearChecked() {
        // No notify call follows, so visible check boxes change only when rows are bound again.
        checkedPositions.clear();
    }

    OnItemCheckListener listener;

    public void setOnItemCheckListener(OnItemCheckListener l) {
        listener = l;
    }
}
