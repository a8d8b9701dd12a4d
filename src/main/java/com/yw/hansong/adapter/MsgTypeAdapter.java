/*
 * Lists message types with a check box each and reports check changes as type ids. Both the row
 * and its check box send clicks to the adapter's onClick, which tells them apart by view id and
 * reads the position from the tag set during bind. The checked ids list comes from the caller and
 * is only read here, so the caller decides what shows as checked on the next bind.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.utils.ResourceUtils;

import java.util.ArrayList;

public class MsgTypeAdapter extends RecyclerView.Adapter<MsgTypeAdapter.MsgTypeViewHolder> implements View.OnClickListener {

    public class MsgTypeViewHolder extends RecyclerView.ViewHolder {

        public MsgTypeBean type;

        public TextView nameView;
        public CheckBox checkBox;

        public MsgTypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.title);
            checkBox = itemView.findViewById(R.id.cb);
        }
    }

    public interface OnTypeCheckedListener {
        void onItemChecked(boolean isChecked, Integer typeId);
    }

    BActivity activity;
    ArrayList<MsgTypeBean> types;
    /**
     * May be null, in which case every row binds unchecked.
     */
    ArrayList<Integer> checkedIds;

    OnTypeCheckedListener listener;

    public MsgTypeAdapter(BActivity ac, ArrayList<MsgTypeBean> tps, ArrayList<Integer> ids) {
        activity = ac;
        types = tps;
        checkedIds = ids;
    }

    @Override
    public MsgTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_msg_type, parent, false);
        view.setOnClickListener(this);
        MsgTypeViewHolder viewHolder = new MsgTypeViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MsgTypeViewHolder holder, int position) {
        holder.type = types.get(position);
        holder.nameView.setText(ResourceUtils.getStringByNameOrKey(holder.type.Name));
        // When no ids were given, the check box is cleared so a recycled holder does not keep its prior state.
        holder.checkBox.setChecked(checkedIds != null && checkedIds.contains(holder.type.Id));
        // Both the check box and the row carry the position, because onClick receives whichever of
        // the two was clicked.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(this);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public void setOnItemCheckListener(OnTypeCheckedListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        // Read before branching since both views hold the same position tag.
        int position = (int) v.getTag();
        if (v.getId() == R.id.cb) {
            if (null != listener) {
                // The check box has already toggled itself before onClick runs, so isChecked is
                // the new state.
                listener.onItemChecked(((CheckBox) v).isChecked(), this.types.get(position).Id);
            }
        } else {
            // A click on the row toggles its check box
            CheckBox checkBox = v.findViewById(R.id.cb);
            checkBox.setChecked(!checkBox.isChecked());
            // Reports the state after the manual toggle, matching what a direct check box click
            // reports.
            if (null != listener) {
                listener.onItemChecked(checkBox.isChecked(), this.types.get(position).Id);
            }
        }
    }
}
