/*
 * Butter Knife binding for Panorama. The constructor looks up seven views by id in source, checks
 * each type and stores it in the activity's fields; no click listeners are attached. unbind clears
 * those fields and the target, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.navisdk.embed.R;

public class Panorama_ViewBinding implements Unbinder {
  private Panorama target;

  @UiThread
  public Panorama_ViewBinding(Panorama target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws IllegalStateException, whose message names the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", FrameLayout.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", RelativeLayout.class);
    target.tvNoPanorama = Utils.findRequiredViewAsType(source, R.id.tvNoPanorama, "field 'tvNoPanorama'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Panorama target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.container = null;
    target.mapContainer = null;
    target.rlMap = null;
    target.form = null;
    target.tvNoPanorama = null;
  }
}
