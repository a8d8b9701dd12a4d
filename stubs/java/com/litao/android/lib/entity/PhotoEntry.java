/*
 * Stand-in for litao's photo picker PhotoEntry: one picked photo, known by its file path (not the
 * real library).
 */
package com.litao.android.lib.entity;

public class PhotoEntry {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
