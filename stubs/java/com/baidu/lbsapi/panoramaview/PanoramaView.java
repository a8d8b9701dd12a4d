/*
 * Stand-in for Baidu panorama SDK's PanoramaView: a plain FrameLayout that records the position,
 * heading and settings it is given; no street imagery is loaded (not the real SDK).
 */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {

    public enum ImageDefinition {
        ImageDefinitionMiddle
    }

    private boolean showTopoLink;
    private ImageDefinition imageLevel;
    private PanoramaViewListener listener;
    private double longitude = Double.NaN;
    private double latitude = Double.NaN;
    private float heading;
    private boolean resumed;
    private boolean destroyed;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowTopoLink(boolean show) {
        showTopoLink = show;
    }

    public void setPanoramaImageLevel(ImageDefinition level) {
        imageLevel = level;
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    /**
     * Longitude first, then latitude.
     */
    public void setPanorama(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public void setPanoramaHeading(float heading) {
        this.heading = heading;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void destroy() {
        resumed = false;
        destroyed = true;
        listener = null;
    }

    // For a host or test; the app does not call these.

    public double getPanoramaLongitude() {
        return longitude;
    }

    public double getPanoramaLatitude() {
        return latitude;
    }
}
