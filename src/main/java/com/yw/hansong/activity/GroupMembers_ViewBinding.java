/*
 * Fills the toolbar, list and form fields of GroupMembers from the layout when constructed, and
 * clears them in unbind, which may run only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class GroupMembers_ViewBinding implements Unbinder {
    private GroupMembers target;

    @UiThread
    public GroupMembers_ViewBinding(GroupMembers target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // is of a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
        target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMembers target = this.target;
        // A second unbind throws rather than passing unnoticed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.lv = null;
        target.form = null;
    }
}
