/*
 * Connects a GroupMonitor to its layout. The constructor stores the toolbar, map container and
 * refresh label in the activity's fields. It attaches a debouncing click listener to each of nine
 * buttons, and every listener forwards to onViewClicked, which tells the buttons apart by view id.
 * Each button is also kept in its own field, so unbind can null the activity's fields and remove
 * all nine listeners; unbind may run only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class GroupMonitor_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and null afterwards marks the binding as spent.
     */
    private GroupMonitor target;
    /**
     * Each of the nine view fields holds one button, paired by the assignment after that button's
     * lookup; unbind must clear every listener attached here.
     */
    private View view2131297514;
    private View view2131297521;
    private View view2131297531;
    private View view2131297537;
    private View view2131297546;
    private View view2131297554;
    private View view2131297555;
    private View view2131297628;
    private View view2131299446;

    @UiThread
    public GroupMonitor_ViewBinding(final GroupMonitor target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the quoted field or method when the id is missing
        // or the view has the wrong type, so layout mismatches surface at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.view2131297546 = view;
        // DebouncingOnClickListener filters out a repeat click that arrives right after one it has
        // just handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The map-type view is bound as a plain View, and onViewClicked casts it to CheckBox
        // itself.
        view = Utils.findRequiredView(source, R.id.btn_map_type, "method 'onViewClicked'");
        this.view2131297628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
        this.view2131297537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_stop, "method 'onViewClicked'");
        this.view2131297514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zoom_in, "method 'onViewClicked'");
        this.view2131297554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zoom_out, "method 'onViewClicked'");
        this.view2131297555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the refresh button; its handler in the activity does nothing until the refresh
        // timer exists.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
        this.view2131299446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_input, "method 'onViewClicked'");
        this.view2131297521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pause, "method 'onViewClicked'");
        this.view2131297531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMonitor target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.mapContainer = null;
        target.tvRefresh = null;
        // The listeners are removed so the buttons no longer hold the anonymous classes that
        // capture the activity.
        this.view2131297546.setOnClickListener(null);
        this.view2131297546 = null;
        this.view2131297628.setOnClickListener(null);
        this.view2131297628 = null;
        this.view2131297537.setOnClickListener(null);
        this.view2131297537 = null;
        this.view2131297514.setOnClickListener(null);
        this.view2131297514 = null;
        this.view2131297554.setOnClickListener(null);
        this.view2131297554 = null;
        this.view2131297555.setOnClickListener(null);
        this.view2131297555 = null;
        this.view2131299446.setOnClickListener(null);
        this.view2131299446 = null;
        this.view2131297521.setOnClickListener(null);
        this.view2131297521 = null;
        this.view2131297531.setOnClickListener(null);
        this.view2131297531 = null;
    }
}
