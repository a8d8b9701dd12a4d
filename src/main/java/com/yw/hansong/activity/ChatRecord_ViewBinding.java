/*
 * Connects ChatRecord's view fields to the views in the inflated layout by id and routes clicks on
 * the right button, the four time-window fields and the query view to onViewClicked. The
 * constructor does all lookups and checks types, and unbind later clears the fields and detaches
 * the listeners. Each clicked view is kept in its own field so unbind can remove its listener
 * after the activity's fields are set to null.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;

public class ChatRecord_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ChatRecord target;

    /**
     * Views with click listeners, kept so unbind can detach them.
     */
    private View btnRightView;


    private View startDateView;
    private View startTimeView;
    private View endDateView;
    private View endTimeView;
    private View queryView;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is absent or of the wrong type,
     * naming the field in the message.
     */
    @UiThread
    public ChatRecord_ViewBinding(final ChatRecord target, View source) {
        this.target = target;

        View view;
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // One view fills the btnRight field and also gets the click handler; the two-step lookup
        // then cast allows both.
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ImageButton.class);
        btnRightView = view;
        // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.editText_StartDate, "field 'editText_StartDate' and method 'onViewClicked'");
        target.editText_StartDate = Utils.castView(view, R.id.editText_StartDate, "field 'editText_StartDate'", EditText.class);
        startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.editText_StartTime, "field 'editText_StartTime' and method 'onViewClicked'");
        target.editText_StartTime = Utils.castView(view, R.id.editText_StartTime, "field 'editText_StartTime'", EditText.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.editText_EndDate, "field 'editText_EndDate' and method 'onViewClicked'");
        target.editText_EndDate = Utils.castView(view, R.id.editText_EndDate, "field 'editText_EndDate'", EditText.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.editText_EndTime, "field 'editText_EndTime' and method 'onViewClicked'");
        target.editText_EndTime = Utils.castView(view, R.id.editText_EndTime, "field 'editText_EndTime'", EditText.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The query view is only clicked, never stored on ChatRecord, so it needs no cast.
        view = Utils.findRequiredView(source, R.id.tvQuery, "method 'onViewClicked'");
        queryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatRecord target = this.target;
        // Calling unbind twice is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress = null;
        target.form = null;
        target.toolbar = null;
        target.btnRight = null;

        target.recyclerView = null;

        target.srLayout = null;
        target.tvTitle = null;
        target.editText_StartDate = null;
        target.editText_StartTime = null;
        target.editText_EndDate = null;
        target.editText_EndTime = null;

        // Removing the listeners drops their references to the activity through the captured
        // target.
        btnRightView.setOnClickListener(null);
        btnRightView = null;
        startDateView.setOnClickListener(null);
        startDateView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        queryView.setOnClickListener(null);
        queryView = null;
    }
}
