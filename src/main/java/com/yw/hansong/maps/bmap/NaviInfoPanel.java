/*
 * A popup holding one white TextView. Each update method stores its own part and redraws the whole
 * text as road, guidance and remaining lines. Parts not yet set show as empty lines.
 */
package com.yw.hansong.maps.bmap;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.navisdk.adapter.struct.BNaviInfo;

/**
 * Panel of the guide screen showing the current guidance, the remaining distance and time and the
 * road name.
 */
public class NaviInfoPanel extends PopupWindow {
    private final TextView text;
    private String guide = "";
    private String remain = "";
    private String road = "";

    public NaviInfoPanel(Context context) {
        super(context);
        text = new TextView(context);
        text.setBackgroundColor(Color.WHITE);
        text.setTextColor(Color.BLACK);
        text.setPadding(24, 24, 24, 24);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
    }

    public void updateGuideInfo(BNaviInfo info) {
        // The guidance is shown as the info object's string form.
        guide = String.valueOf(info);
        show();
    }

    public void updateRemainInfo(int remainDistance, int remainTime) {
        // remainTime is treated as seconds and cut to whole minutes, so 1500 and 130 show "1500 m,
        // 2 min".
        remain = remainDistance + " m, " + (remainTime / 60) + " min";
        show();
    }

    public void updateRoadName(String name) {
        road = name;
        show();
    }

    private void show() {
        text.setText(road + "\n" + guide + "\n" + remain);
    }
}
