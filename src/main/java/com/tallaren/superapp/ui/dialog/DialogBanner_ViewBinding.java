/*
 * Looks up the banner dialog's close control and banner image by id and stores them on the dialog;
 * unbind nulls both fields and throws if called twice.
 */
package com.tallaren.superapp.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class DialogBanner_ViewBinding implements Unbinder {
  private DialogBanner target;

  public DialogBanner_ViewBinding(DialogBanner target, View source) {
    this.target = target;

    // The close control is bound as a LinearLayout from the iconClose id, not as an image view.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.iconClose, "field 'imgClose'", LinearLayout.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imageBanner, "field 'imgBanner'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    DialogBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.imgBanner = null;
  }
}
