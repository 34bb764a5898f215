/*
 * Binds the popup_play_full_gif layout, giving callers its root RelativeLayout, an image view and
 * a ProgressLoading view as final fields. The inflate overloads load the layout and always finish
 * in bind, which looks up both children in order. A returned binding has both fields set;
 * otherwise bind throws and names the first child it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public final class PopupPlayFullGifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgStickerPreview;

  @NonNull
  public final ProgressLoading progressLoadingSticker;

  private PopupPlayFullGifBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgStickerPreview,
      @NonNull ProgressLoading progressLoadingSticker) {
    this.rootView = rootView;
    this.imgStickerPreview = imgStickerPreview;
    this.progressLoadingSticker = progressLoadingSticker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlayFullGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlayFullGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching supplies matching layout params; the separate
    // addView attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_play_full_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPlayFullGifBinding bind(@NonNull View rootView) {
    int id;
    // img_sticker_preview is searched first, so if both views are absent only that id is reported.
    missingId: {
      id = R.id.img_sticker_preview;
      AppCompatImageView imgStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerPreview == null) {
        break missingId;
      }

      id = R.id.progress_loading_sticker;
      ProgressLoading progressLoadingSticker = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSticker == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new PopupPlayFullGifBinding((RelativeLayout) rootView, imgStickerPreview,
          progressLoadingSticker);
    }
    // The message names the missing id resolved through the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
