/*
 * Binds the Group screen's toolbar, crowd list (lv_crowd), SmartRefreshLayout and add-crowd button
 * into that activity by id, and routes the button's clicks to Group.onViewClicked. unbind clears
 * those fields and the listener, and may run only once.
 */
package com.yw.hansong.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;

public class Group_ViewBinding implements Unbinder {
    private Group target;

    /**
     * Held only so that unbind can remove the listener it set.
     */
    private View btnAddCrowd;

    @UiThread
    public Group_ViewBinding(final Group target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        // Each lookup fails at once, naming the field, when the layout lacks the id or holds a
        // view of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_crowd, "field 'recyclerView'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_crowd, "method 'onViewClicked'");
        btnAddCrowd = view;
        // Debounced, so rapid repeated taps on the add button reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Group target = this.target;
        // Clearing target first makes any later call to unbind fail at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.srLayout = null;

        btnAddCrowd.setOnClickListener(null);
        btnAddCrowd = null;
    }
}
