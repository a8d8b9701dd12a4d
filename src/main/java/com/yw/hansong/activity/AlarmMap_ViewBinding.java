/*
 * Binds AlarmMap's toolbar, map container and title fields, and sends clicks on the map-type
 * checkbox, location, search, zoom-in and zoom-out controls to one onViewClicked method, which
 * tells them apart by view id. unbind clears the three fields and detaches all five listeners, and
 * can be called only once.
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

public class AlarmMap_ViewBinding implements Unbinder {
  private AlarmMap target;

  /**
   * The five click views are kept only for unbind, because the activity holds no fields for them.
   */
  private View viewMapTypeCheckBox;
  private View viewLocation;
  private View viewSearch;
  private View viewZoomIn;
  private View viewZoomOut;

  @UiThread
  public AlarmMap_ViewBinding(final AlarmMap target, View source) {
    this.target = target;

    View view;
    // These lookups throw at bind time if the layout lacks the id or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The checkbox is bound as a plain View; onViewClicked casts it to CheckBox itself to read the
    // checked state after the tap.
    view = Utils.findRequiredView(source, R.id.mapTypeCheckBox, "method 'onViewClicked'");
    viewMapTypeCheckBox = view;
    // All five listeners forward the tapped view, and onViewClicked tells the controls apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'onViewClicked'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoomIn, "method 'onViewClicked'");
    viewZoomIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoomOut, "method 'onViewClicked'");
    viewZoomOut = view;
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
    AlarmMap target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mapContainer = null;
    target.tvTitle = null;

    // Detaching each listener breaks the link from the views back to the activity through the
    // anonymous listener classes.
    viewMapTypeCheckBox.setOnClickListener(null);
    viewMapTypeCheckBox = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewZoomIn.setOnClickListener(null);
    viewZoomIn = null;
    viewZoomOut.setOnClickListener(null);
    viewZoomOut = null;
  }
}
