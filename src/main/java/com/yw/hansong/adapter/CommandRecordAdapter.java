/*
 * Shows a read-only list of sent commands in a RecyclerView, one row per CommandRecordBean from
 * the list given at construction. Each row shows the command name, a localized label when the
 * command was sent or answered successfully, and the send and response times converted from GMT to
 * local time. The adapter keeps a reference to the caller's list, so the caller must notify it
 * after changing that list.
 */
package com.yw.hansong.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.formodel.CommandRecordBean;
import com.yw.hansong.utils.DateUtils;

import java.util.ArrayList;

public class CommandRecordAdapter extends RecyclerView.Adapter<CommandRecordAdapter.CommandRecordViewHolder> {

    public class CommandRecordViewHolder extends RecyclerView.ViewHolder {

        /**
         * The record last bound to this holder; it is replaced on every bind as rows are recycled.
         */
        public CommandRecordBean record;

        public TextView nameView;
        public TextView sendView;
        public TextView sendTimeView;
        public TextView responseView;
        public TextView responseTimeView;

        public CommandRecordViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_record_name);
            sendView = itemView.findViewById(R.id.tv_send);
            sendTimeView = itemView.findViewById(R.id.tv_send_time);
            responseView = itemView.findViewById(R.id.tv_response);
            responseTimeView = itemView.findViewById(R.id.tv_response_time);
        }
    }

    BActivity activity;
    ArrayList<CommandRecordBean> records;

    public CommandRecordAdapter(BActivity ac, ArrayList<CommandRecordBean> rs) {
        activity = ac;
        records = rs;
    }

    @Override
    public CommandRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_command_record, parent, false);
        CommandRecordViewHolder viewHolder = new CommandRecordViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CommandRecordViewHolder holder, int position) {
        // Each bind overwrites every text field, so nothing from a previously bound record
        // survives in a recycled row.
        holder.record = records.get(position);
        holder.nameView.setText(holder.record.Name);
        // A false flag yields an empty string instead of a label, so a reused row never keeps the
        // text of an earlier record.
        holder.sendView.setText(holder.record.Send ? activity.getString(R.string.sent) : "");
        // Empty or null times are shown blank and are never passed to the date conversion.
        holder.sendTimeView.setText(TextUtils.isEmpty(holder.record.SendTime) ? "" : DateUtils.gmtToLocalDateTime(holder.record.SendTime));
        holder.responseView.setText(holder.record.Response ? activity.getString(R.string.succeed) : "");
        holder.responseTimeView.setText(TextUtils.isEmpty(holder.record.ResponseTime) ? "" : DateUtils.gmtToLocalDateTime(holder.record.ResponseTime));
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
