/*
 * Shows a list of crowds in a RecyclerView, one row per CrowdBean with avatar, name and member
 * count, and passes row taps to an OnItemClickListener. The adapter holds the caller's list itself
 * rather than a copy of its own, so changes to it appear only after the owner notifies the
 * adapter. onBindViewHolder stores each row's position as the view tag and onClick reads it back,
 * so a tap reports the position from the row's most recent bind.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.forgroup.CrowdBean;

import java.util.ArrayList;

public class CrowdAdapter extends RecyclerView.Adapter<CrowdAdapter.CrowdViewHolder> implements 
        View.OnClickListener
{
    BActivity activity;
    ArrayList<CrowdBean> crowds;

    public CrowdAdapter(BActivity act, ArrayList<CrowdBean> list){
        activity = act;
        crowds = list;
    }

    @Override
    public CrowdAdapter.CrowdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowd, parent, false);
        // The adapter is the click handler for every row; which row was tapped is found later from
        // the view tag.
        view.setOnClickListener(this);
        CrowdViewHolder holder = new CrowdViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CrowdViewHolder holder, int position) {
        holder.crowd = crowds.get(position);
        // The image address is a fixed upload base with the bean's Avatar appended; if loading
        // fails, Glide shows the default avatar drawable instead.
        Glide.with(activity).load("http://www.upload-host.example:7710/Upload/" + holder.crowd.Avatar).error(R.drawable.defaultavatar).into(holder.avatarView);
        holder.nameView.setText(holder.crowd.Name);
        // Shows the size of CrowdUser, so a crowd with an empty member list shows 0.
        holder.countView.setText(String.valueOf(holder.crowd.CrowdUser.size()));
        // A boxed Integer that onClick unboxes to report which row was tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return crowds.size();
    }

    public class CrowdViewHolder extends RecyclerView.ViewHolder{
        public CrowdBean crowd;
        public ImageView avatarView;
        public TextView nameView, countView;

        public CrowdViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_crowd_name);
            countView = itemView.findViewById(R.id.tv_member_count);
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
                // Taps are ignored until setOnRItemClickListener has supplied a listener.
                if (itemClickListener != null){
                    int position = (Integer) v.getTag();
                    itemClickListener.onItemClick(v, position);
                }
                break;
        }
    }
}
