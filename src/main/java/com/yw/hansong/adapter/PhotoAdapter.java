/*
 * Shows picked photos followed by one trailing placeholder entry, which is drawn as a refresh icon
 * instead of an image. The list starts with only the placeholder; appendPhoto inserts just before
 * it and reloadList rebuilds the list with the placeholder re-added at the end. getItemViewType
 * returns the position, so each position gets its own view type and every holder is created for
 * exactly one position, which lets the holder's click listener report a fixed position.
 */
package com.yw.hansong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.litao.android.lib.entity.PhotoEntry;
import com.yw.hansong.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private Context context;
    /**
     * Public and mutable; binding and getPhotosExcludingPlaceholder both take its last element to
     * be the placeholder.
     */
    public ArrayList<PhotoEntry> photos = new ArrayList<PhotoEntry>();
    private OnItemClickListener listener;

    public PhotoAdapter(Context context) {
        this.context = context;

        photos.add(createPlaceholderEntry());
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.line_photo, parent, false);
        PhotoViewHolder viewHolder = new PhotoViewHolder(view, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, int position) {
        // The last entry is the placeholder item
        if (position == photos.size() - 1) {
            holder.imageView.setImageResource(R.mipmap.ic_autorenew_black_24dp);
        } else {
            PhotoEntry photo = photos.get(position);
            // Each photo is loaded from its file path and cropped to fill, with a gray image icon
            // shown while loading.
            Glide.with(context)
                    .load(new File(photo.getPath()))
                    .centerCrop()
                    .placeholder(R.mipmap.ic_image_gray_24dp)
                    .into(holder.imageView);
        }
    }

    public void appendPhoto(PhotoEntry photo) {
        if (photo != null) {
            // A list emptied by reloadList(null) gets its placeholder back first, so the insert
            // below lands before it; for example appending A to just the placeholder gives A then
            // the placeholder.
            if (photos.isEmpty()) {
                photos.add(createPlaceholderEntry());
            }
            photos.add(photos.size() - 1, photo);
        }
        // Runs even when the photo is null and nothing changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        /**
         * position is the view type, which equals the adapter position because of getItemViewType.
         */
        public PhotoViewHolder(View itemView, final int position) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.image);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public void reloadList(List<PhotoEntry> photoList) {
        if (photoList != null) {
            photos.clear();
            photos.addAll(photoList);
            photos.add(createPlaceholderEntry());
        } else {
            // A null list leaves no entries at all, not even the placeholder.
            photos.clear();
        }
        notifyDataSetChanged();
    }

    private PhotoEntry createPlaceholderEntry() {
        return new PhotoEntry();
    }

    public void setOnRItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public List<PhotoEntry> getPhotosExcludingPlaceholder() {
        // Returns the first size minus one entries as a view backed by photos, not a copy; it
        // expects the placeholder to be present as the last entry.
        return photos.subList(0, photos.size() - 1);
    }
}
