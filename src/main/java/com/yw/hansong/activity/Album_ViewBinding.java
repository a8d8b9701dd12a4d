/*
 * Binds Album's toolbar, gallery root, selected count and its two buttons to its fields, and sends
 * clicks on the album and send-photos buttons to onViewClicked. unbind clears every field and both
 * listeners, and can be called only once.
 */
package com.yw.hansong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yw.hansong.R;

public class Album_ViewBinding implements Unbinder {
  private Album target;

  /**
   * Kept so unbind can detach the listeners even though the same views are also activity fields.
   */
  private View viewAlbum;
  private View viewSendPhotos;

  @UiThread
  public Album_ViewBinding(final Album target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The gallery root is looked up under the side_drawer_anchor id, not an id named after the
    // field.
    target.galleryRoot = Utils.findRequiredViewAsType(source, R.id.side_drawer_anchor, "field 'galleryRoot'", FrameLayout.class);
    // album and sendPhotos are each looked up once as a View and then cast to Button, because each
    // is both a field and a click target; castView throws on a type mismatch.
    view = Utils.findRequiredView(source, R.id.album, "field 'album' and method 'onViewClicked'");
    target.album = Utils.castView(view, R.id.album, "field 'album'", Button.class);
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // selectedCount is bound between the two buttons; the order has no effect because each lookup
    // is independent.
    target.selectedCount = Utils.findRequiredViewAsType(source, R.id.selectedCount, "field 'selectedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendPhotos, "field 'sendPhotos' and method 'onViewClicked'");
    target.sendPhotos = Utils.castView(view, R.id.sendPhotos, "field 'sendPhotos'", Button.class);
    viewSendPhotos = view;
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
    Album target = this.target;
    // A second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.galleryRoot = null;
    target.album = null;
    target.selectedCount = null;
    target.sendPhotos = null;

    // The button fields were already nulled above, so the listeners are detached through the saved
    // view references.
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewSendPhotos.setOnClickListener(null);
    viewSendPhotos = null;
  }
}
