/*
 * Stand-in for PanelList's PanelListLayout: the RelativeLayout that PanelListAdapter fills with the
 * table's corner title, header row, left column and content list (not the real library).
 */
package sysu.zyb.panellistlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PanelListLayout extends RelativeLayout {
    public PanelListLayout(Context context) {
        super(context);
    }

    public PanelListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
