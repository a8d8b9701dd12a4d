/*
 * Lists command types as icon-and-name rows in a RecyclerView and reports row clicks as positions.
 * onCreateViewHolder makes the adapter itself the click listener of every row, onBindViewHolder
 * stores the row's position in its tag, and onClick reads that tag back and forwards it to the
 * registered listener. Names are resolved through ResourceUtils, and icons come either from a
 * remote image load or from a local mipmap resource.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.formodel.CommandTypeBean;
import com.yw.hansong.utils.ResourceUtils;

import java.util.ArrayList;

public class CommandTypeAdapter extends RecyclerView.Adapter<CommandTypeAdapter.CommandTypeViewHolder> implements View.OnClickListener {

    public class CommandTypeViewHolder extends RecyclerView.ViewHolder {

        public CommandTypeBean item;

        public ImageView iconView;
        public TextView nameView;

        public CommandTypeViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.title);
        }
    }

    BActivity activity;
    ArrayList<CommandTypeBean> items;

    OnItemClickListener listener;

    public CommandTypeAdapter(BActivity ac, ArrayList<CommandTypeBean> cs) {
        activity = ac;
        items = cs;
    }

    @Override
    public CommandTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_command_type, parent, false);
        view.setOnClickListener(this);
        CommandTypeViewHolder viewHolder = new CommandTypeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CommandTypeViewHolder holder, int position) {
        holder.item = items.get(position);
        // Name goes through ResourceUtils.getStringByNameOrKey, so it may hold a resource name or
        // key instead of display text.
        holder.nameView.setText(ResourceUtils.getStringByNameOrKey(holder.item.Name));
        // Pic must be non-null. A value containing "http" is loaded remotely, with a fixed prefix
        // unless it already is a full address; anything else is treated as a local mipmap name.
        if (holder.item.Pic.contains("http")) {
            // When the remote load fails, the cylx_01 mipmap is shown in its place.
            Glide.with(activity)
                    .load(holder.item.Pic.startsWith("http") ? holder.item.Pic
                            : "http://www.server.example:7710/Upload/" + holder.item.Pic)
                    .error(R.mipmap.cylx_01)
                    .into(holder.iconView);
        } else {
            // The mipmap id is looked up by the name held in Pic.
            holder.iconView.setImageResource(ResourceUtils.getMipmapId(holder.item.Pic));
        }
        // Refreshed on every bind because holders move between positions, and onClick casts this
        // tag to int.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnRItemClickListener(OnItemClickListener l) {
        listener = l;
    }
}
