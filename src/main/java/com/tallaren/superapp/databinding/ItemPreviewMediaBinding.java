/*
 * Binds the media preview item, a LinearLayout wrapping one image view, to a typed holder. inflate
 * inflates the layout without attaching it, adds the root to the parent only on request, and then
 * calls bind. bind finds item_image_preview under the root or throws naming that ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemPreviewMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemImagePreview;

  private ItemPreviewMediaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemImagePreview) {
    this.rootView = rootView;
    this.itemImagePreview = itemImagePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a non-null parent, because the view is added
    // with addView rather than by the inflater.
    View root = inflater.inflate(AppResources.layout.item_preview_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = AppResources.id.item_image_preview;
      AppCompatImageView itemImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePreview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; calling bind on another view type
      // throws ClassCastException.
      return new ItemPreviewMediaBinding((LinearLayout) rootView, itemImagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
