/*
 * Lists plain strings in a RecyclerView, one TextView per item, and reports the position of a
 * tapped row to an OnItemClickListener. onBindViewHolder stores the position in the row's tag and
 * onClick reads it back; the adapter is the click handler for every row.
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

import java.util.ArrayList;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> implements 
        View.OnClickListener
{
    BActivity activity;
    ArrayList<String> items;

    public TextListAdapter(BActivity act, ArrayList<String> items){
        activity = act;
        this.items = items;
    }

    @Override
    public TextListAdapter.TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        // A single handler for all rows; the row is identified by its tag, not by this holder.
        view.setOnClickListener(this);
        TextViewHolder holder = new TextViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // A boxed Integer that onClick unboxes; it reflects the position at the row's most recent
        // bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
        }
    }

    OnItemClickListener itemClickListener;
    /**
     * onClick reads this field at tap time and skips the call while it is null, so the listener
     * can be set or replaced at any point.
     */
    public void setOnRItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                if (itemClickListener != null){
                    itemClickListener.onItemClick(v, (Integer) v.getTag());
                }
                break;
        }
    }
}
