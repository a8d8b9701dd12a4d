/*
 * Fills the toolbar, recycler view and form fields of GroupSelectDevice from the layout, and
 * unbind clears them again; a binding can be unbound only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class GroupSelectDevice_ViewBinding implements Unbinder {
    private GroupSelectDevice target;

    @UiThread
    public GroupSelectDevice_ViewBinding(GroupSelectDevice target, View source) {
        this.target = target;
        // A missing id or a wrong view type fails here with an error that names the quoted field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSelectDevice target = this.target;
        // Unbinding twice throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.form = null;
    }
}
