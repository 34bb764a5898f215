/*
 * Binds the popup_preview_sticker layout, exposing its root RelativeLayout and four children: an
 * image, a nested RelativeLayout, a ProgressLoading view and a TextView. inflate loads the layout
 * and passes its root to bind, which callers can also invoke directly on an existing tree. bind
 * resolves the four ids in a fixed order and returns a fully filled binding or throws. Because the
 * root and layoutStickerPreview share the RelativeLayout type, getRoot and the field are distinct
 * views and should not be swapped.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public final class PopupPreviewStickerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it differs from layoutStickerPreview even though both are
   * RelativeLayouts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgStickerPreview;

  @NonNull
  public final RelativeLayout layoutStickerPreview;

  @NonNull
  public final ProgressLoading progressLoadingSticker;

  @NonNull
  public final TextView stickerGuide;

  private PopupPreviewStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgStickerPreview,
      @NonNull RelativeLayout layoutStickerPreview,
      @NonNull ProgressLoading progressLoadingSticker, @NonNull TextView stickerGuide) {
    this.rootView = rootView;
    this.imgStickerPreview = imgStickerPreview;
    this.layoutStickerPreview = layoutStickerPreview;
    this.progressLoadingSticker = progressLoadingSticker;
    this.stickerGuide = stickerGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPreviewStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPreviewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching happens only through the explicit
    // addView below, which fails with NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.popup_preview_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPreviewStickerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; breaking out leaves it on the first missing view, and the
    // checks that follow are skipped.
    missingId: {
      id = R.id.img_sticker_preview;
      AppCompatImageView imgStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerPreview == null) {
        break missingId;
      }

      id = R.id.layout_sticker_preview;
      // Found by id like the other children; the binding does not record whether the other views
      // sit inside it.
      RelativeLayout layoutStickerPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerPreview == null) {
        break missingId;
      }

      id = R.id.progress_loading_sticker;
      ProgressLoading progressLoadingSticker = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingSticker == null) {
        break missingId;
      }

      id = R.id.sticker_guide;
      TextView stickerGuide = ViewBindings.findChildViewById(rootView, id);
      if (stickerGuide == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout.
      return new PopupPreviewStickerBinding((RelativeLayout) rootView, imgStickerPreview,
          layoutStickerPreview, progressLoadingSticker, stickerGuide);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
