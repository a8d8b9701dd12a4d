/*
 * Lists files by name in a RecyclerView and reports row clicks by position. The adapter registers
 * itself as every row's click listener when creating the row, stores the bound position in the
 * row's tag, and onClick forwards that tag to the listener set through setOnRItemClickListener.
 */
package com.yw.hansong.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;

import java.io.File;
import java.util.ArrayList;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> implements View.OnClickListener {

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public File file;

        public TextView nameView;

        public FileViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.title);
        }
    }

    BActivity activity;
    ArrayList<File> files;

    OnItemClickListener listener;

    public FileAdapter(BActivity ac, ArrayList<File> fs) {
        activity = ac;
        files = fs;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_file, parent, false);
        view.setOnClickListener(this);
        FileViewHolder viewHolder = new FileViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.file = files.get(position);
        // Only the final path segment is shown, as given by File.getName.
        holder.nameView.setText(holder.file.getName());
        // Refreshed on each bind because recycled rows move between positions and onClick reads
        // this tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setOnRItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            listener.onItemClick(v, (int) v.getTag());
        }
    }
}
