/*
 * Shows WiFiSResultBean entries by Name in a RecyclerView and reports taps through an
 * OnItemClickListener. onBindViewHolder stores each row's position as its tag, and onClick, which
 * the adapter handles for every row, reads it back.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.WiFiSResultBean;

import java.util.ArrayList;

public class WiFiResultAdapter extends RecyclerView.Adapter<WiFiResultAdapter.ResultViewHolder> implements 
        View.OnClickListener
{
    BActivity activity;
    ArrayList<WiFiSResultBean> results;

    public WiFiResultAdapter(BActivity act, ArrayList<WiFiSResultBean> list){
        activity = act;
        results = list;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_ssid, parent, false);
        // One shared handler for all rows; the row is identified through the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        ResultViewHolder holder = new ResultViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        // Only Name is shown. The text comes from results at bind time, so changes to the list
        // need a notify from its owner.
        holder.ssidView.setText(results.get(position).Name);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class ResultViewHolder extends RecyclerView.ViewHolder{
        public TextView ssidView;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            ssidView = itemView.findViewById(R.id.tv_ssid);
        }
    }

    OnItemClickListener itemClickListener;
    public void setOnRItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                if (itemClickListener != null){
                    // Unboxes the Integer tag set in onBindViewHolder, giving the row's position
                    // at its last bind; taps are dropped while no listener is set.
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                }
                break;
        }
    }
}
