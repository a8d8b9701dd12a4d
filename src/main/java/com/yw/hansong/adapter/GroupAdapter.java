/*
 * Lists groups with an avatar loaded by Glide, the group name and its member count. A tap on a
 * whole row goes to an OnRItemClickListener with that row's position. The click listener is
 * attached once per inflated row, while the position tag is refreshed on every bind.
 */
package com.yw.hansong.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yw.hansong.utils.Content;
import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.forgroup.CrowdBean;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> implements View.OnClickListener {
    BActivity mContext;
    ArrayList<CrowdBean> list;

    public GroupAdapter(BActivity mContext, ArrayList<CrowdBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mCrowdBean = list.get(position);

        // The avatar address is Content.PRVP followed by the group's Avatar value; when loading
        // fails, Glide shows the default group portrait.
        Glide.with(mContext)
                .load(Content.PRVP + holder.mCrowdBean.Avatar)
                .error(R.mipmap.pic_group_portrait_normal)
                .into(holder.iv_avatar);

        holder.tv_group_name.setText(holder.mCrowdBean.Name);
        // The member count is the size of CrowdUser, shown as plain digits.
        holder.tv_members.setText(String.valueOf(holder.mCrowdBean.CrowdUser.size()));

        // Read back in onClick; rewriting it on each bind keeps a recycled row from reporting its
        // old position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CrowdBean mCrowdBean;
        public TextView tv_group_name;
        public TextView tv_members;
        public ImageView iv_avatar;

        public ViewHolder(View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_group_name = view.findViewById(R.id.tv_group_name);
            tv_members = view.findViewById(R.id.tv_members);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view routed here takes the default branch, since only row views get this listener;
        // nothing happens until a listener is set.
        switch (v.getId()) {
            default:
                if (mOnRItemClickListener != null) {
                    mOnRItemClickListener.onItemClick(v, (int) v.getTag());
                }
                break;
        }
    }

    OnRItemClickListener mOnRItemClickListener;

    public void setOnRItemClickListener(OnRItemClickListener mOnRItemClickListener) {
        this.mOnRItemClickListener = mOnRItemClickListener;
    }
}
