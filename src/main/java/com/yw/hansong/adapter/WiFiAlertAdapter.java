/*
 * Edits a list of WiFi alert entries, each with a name and an SSID, in a RecyclerView that writes
 * back into the caller's items list. Typing in the name field updates the entry's Name, a tap on
 * the SSID field passes the row position to OnSsidClickListener, and the delete button removes the
 * entry. onBindViewHolder tags the row and its three controls with the current position, and every
 * handler reads it from there. The same bind stores the row's EditTexts in the entry's ETName and
 * ETSSID.
 */
package com.yw.hansong.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.bean.WiFiAlertItemBean;

import java.util.List;

public class WiFiAlertAdapter extends RecyclerView.Adapter<WiFiAlertAdapter.WiFiAlertViewHolder> {
    List<WiFiAlertItemBean> items;
    private OnSsidClickListener ssidClickListener;
    BActivity activity;

    public WiFiAlertAdapter(BActivity act, List<WiFiAlertItemBean> items, OnSsidClickListener listener){
        activity = act;
        this.items = items;
        ssidClickListener = listener;
    }

    @Override
    public WiFiAlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_geofence, parent, false);
        return new WiFiAlertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WiFiAlertViewHolder holder, int position) {
        holder.itemView.setTag(position);
        holder.deleteButton.setTag(position);
        holder.nameEdit.setTag(position);
        holder.ssidEdit.setTag(position);

        // Holders are reused, so after a rebind the bean at the new position points at these
        // fields; a bean whose row was recycled can still refer to fields that now show another
        // entry.
        items.get(position).ETName = holder.nameEdit;
        items.get(position).ETSSID = holder.ssidEdit;
        
        // setText fires the name watcher, which writes this Name back to the entry at the tag's
        // position. The tags are set first, so that write lands on the entry now shown rather than
        // on the row's previous one.
        holder.nameEdit.setText(items.get(position).Name);
        holder.ssidEdit.setText(items.get(position).SSID);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class WiFiAlertViewHolder extends RecyclerView.ViewHolder{
        public EditText ssidEdit, nameEdit;
        public TextView deleteButton;

        public WiFiAlertViewHolder(View itemView) {
            super(itemView);
            ssidEdit = itemView.findViewById(R.id.et_ssid);
            nameEdit = itemView.findViewById(R.id.et_name);
            deleteButton = itemView.findViewById(R.id.tv_delete);

            // The SSID field cannot take focus or typing; it acts as a button that passes on the
            // row position.
            ssidEdit.setCursorVisible(false);
            ssidEdit.setFocusable(false);
            ssidEdit.setFocusableInTouchMode(false);
            ssidEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ssidClickListener != null){
                        ssidClickListener.onClick((int)v.getTag());
                    }
                }
            });
            
            nameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (nameEdit.getTag() != null){
                        int pos = (int) nameEdit.getTag();
                        // Skips the write when the tag points past the end of the list, as can
                        // happen on a row whose entry was just removed.
                        if (pos < items.size())
                            items.get(pos).Name = s.toString();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });           
            
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int)v.getTag();
                    // Removal shifts every later entry down by one, so all rows are rebound to
                    // refresh their position tags.
                    items.remove(position);
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * Receives the index in items of the row whose SSID field was tapped.
     */
    public interface OnSsidClickListener{
        void onClick(int index);
    }
}
