/*
 * Binds the Playback screen's controls into its fields and sends clicks on the play box, date
 * button, back-to-map icon and settings icon to the single onViewClicked method. The constructor
 * does the lookups, and unbind() reverses them exactly once. Playback's onCreate calls
 * ButterKnife.bind(this), which makes these fields available before the presenter exists.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class Playback_ViewBinding implements Unbinder {
    private Playback target;

    /**
     * These four views are kept only so unbind() can remove their listeners. The check box is also
     * kept in target.cbPlay, but unbind() clears that field first.
     */
    private View viewCbPlay;
    private View viewBtnDate;
    private View viewIvBackMap;
    private View viewIvSettings;

    @UiThread
    public Playback_ViewBinding(final Playback target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.sbTime = Utils.findRequiredViewAsType(source, R.id.sbTime, "field 'sbTime'", SeekBar.class);
        target.sbSpeed = Utils.findRequiredViewAsType(source, R.id.sbSpeed, "field 'sbSpeed'", SeekBar.class);
        // cbPlay is both a field and a click target, so it is found uncast, cast into the field,
        // and then given the listener. The other three clickable views get only a listener.
        view = Utils.findRequiredView(source, R.id.cbPlay, "field 'cbPlay' and method 'onViewClicked'");
        target.cbPlay = Utils.castView(view, R.id.cbPlay, "field 'cbPlay'", CheckBox.class);
        viewCbPlay = view;
        // Each listener forwards the tapped view unchanged, and onViewClicked switches on its id.
        // Debouncing drops rapid double taps, such as a quick second tap on the date button that
        // would otherwise toggle the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.linearLayout_status = Utils.findRequiredViewAsType(source, R.id.linearLayout_status, "field 'linearLayout_status'", LinearLayout.class);
        target.textView_status = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'textView_status'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", FrameLayout.class);
        // btnDate, ivBackMap and ivSettings have no target fields, so the description names only
        // the method.
        view = Utils.findRequiredView(source, R.id.btnDate, "method 'onViewClicked'");
        viewBtnDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBackMap, "method 'onViewClicked'");
        viewIvBackMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onViewClicked'");
        viewIvSettings = view;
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
        Playback target = this.target;
        // The target is copied and then nulled, so a repeated unbind() throws instead of running
        // the clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rg = null;
        target.sbTime = null;
        target.sbSpeed = null;
        target.cbPlay = null;
        target.linearLayout_status = null;
        target.textView_status = null;
        target.bottom = null;
        target.mapContainer = null;

        // Clearing the listeners drops their references to the activity, so the views no longer
        // keep it alive.
        viewCbPlay.setOnClickListener(null);
        viewCbPlay = null;
        viewBtnDate.setOnClickListener(null);
        viewBtnDate = null;
        viewIvBackMap.setOnClickListener(null);
        viewIvBackMap = null;
        viewIvSettings.setOnClickListener(null);
        viewIvSettings = null;
    }
}
