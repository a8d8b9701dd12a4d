/*
 * Pairs a list of photo entries with an index into it, passed together as one value.
 */
package com.yw.hansong.entry;

import com.litao.android.lib.entity.PhotoEntry;

import java.util.List;

public class PhotoSelection {

    public List<PhotoEntry> photos;
    public int position;

    public PhotoSelection(List<PhotoEntry> photos, int position) {
        this.photos = photos;
        this.position = position;
    }
}
