/*
 * Binds the picture row's root view and cover image to the holder from its layout, and nulls both
 * in unbind so the holder stops referencing them.
 */
package com.tallaren.superapp.newui.adapter.warehouse;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class PictureHolder_ViewBinding implements Unbinder {
  private PictureHolder target;

  public PictureHolder_ViewBinding(PictureHolder target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    PictureHolder target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.ivCover = null;
  }
}
