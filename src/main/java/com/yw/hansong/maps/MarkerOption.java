/*
 * Bundles marker settings: position, title, icon id or custom view, and anchor fractions.
 */
package com.yw.hansong.maps;

import android.view.View;

public class MarkerOption {
    public LaLn mLaLn;
    public String title;
    public int icon;
    public float anchorA = 0.5f;
    public float anchorB = 0.5f;
    public boolean needAnchor;
    public View view;
}
