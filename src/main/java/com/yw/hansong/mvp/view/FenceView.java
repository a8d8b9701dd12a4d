package com.yw.hansong.mvp.view;

import android.widget.RelativeLayout;

import com.yw.hansong.bean.FenceBean;
import com.yw.hansong.maps.LaLn;

import java.util.ArrayList;

/**
 * Contract for fence editing. Point limits, radius, zoom, fill colour and stroke width are all
 * read from the view rather than held by a presenter. Button placement is exchanged as
 * RelativeLayout.LayoutParams.
 */
public interface FenceView {
    void showError(String error);

    void showLoading(boolean value);

    void showPolygon(ArrayList<LaLn> boundary);

    void setRadius(int step);

    void moveFence(LaLn center, boolean point);

    void onFinish();

    void setHint(String disPlaying);

    void setFenceName(String name);

    String getRelateStr();

    LaLn getCenter();

    int getZoom();

    int getMinPoints();

    int getMaxPoints();

    int getRadius();

    boolean isEditable();

    void clearFence();

    void setEnable(boolean zoom);

    void onAddFence();

    FenceBean getFence();

    String getPolygonPoints();

    void showFence(FenceBean fenceBean);

    void showPoints(ArrayList<LaLn> boundary);

    void onDelete();

    void onCancel();

    boolean isSaved();

    void setSaveEnabled(boolean value);

    void setButtonLayout(RelativeLayout.LayoutParams fl);

    void setToolbarVisible(boolean value);

    void setDrawable(boolean isEdit);

    int getFillColor();

    int getStrokeWidth();

    RelativeLayout.LayoutParams getButtonLayout();

    boolean isDrawing();

    boolean isSelectMode();

    String getRemark();
}
