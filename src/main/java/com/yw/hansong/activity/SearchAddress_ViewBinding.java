/*
 * Binds SearchAddress's toolbar, keyword field, list, refresh layout and parent overlay, and sends
 * clicks on the overlay to SearchAddress.onViewClicked. If an id is missing from the layout, its
 * lookup throws an exception that names the field. unbind sets these fields to null and removes
 * the overlay listener, and it throws if the binding was already cleared.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.navisdk.embed.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAddress_ViewBinding implements Unbinder {
  private SearchAddress target;

  /**
   * Held apart from target.parent so unbind can still remove the listener after that field has
   * been set to null.
   */
  private View parentView;

  @UiThread
  public SearchAddress_ViewBinding(SearchAddress target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.srLayout, "field 'srLayout'", SmartRefreshLayout.class);
    // parent is both a field and a click source, so the view is looked up once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, R.id.parent, "field 'parent'", RelativeLayout.class);
    parentView = view;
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
    SearchAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etKeyword = null;
    target.recyclerView = null;
    target.srLayout = null;
    target.parent = null;

    parentView.setOnClickListener(null);
    parentView = null;
  }
}
