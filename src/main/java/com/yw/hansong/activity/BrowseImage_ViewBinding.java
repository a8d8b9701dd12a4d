/*
 * Binds BrowseImage's root layout and PhotoView to its fields and clears them in unbind; there are
 * no click listeners.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yw.hansong.R;

import uk.co.senab.photoview.PhotoView;

public class BrowseImage_ViewBinding implements Unbinder {
  private BrowseImage target;

  @UiThread
  public BrowseImage_ViewBinding(BrowseImage target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the layout lacks the id or the view has another type.
    target.MainView = Utils.findRequiredViewAsType(source, R.id.MainView, "field 'MainView'", RelativeLayout.class);
    target.biViewpager = Utils.findRequiredViewAsType(source, R.id.biViewpager, "field 'biViewpager'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseImage target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields drops the activity's references to the released views after unbinding.
    target.MainView = null;
    target.biViewpager = null;
  }
}
