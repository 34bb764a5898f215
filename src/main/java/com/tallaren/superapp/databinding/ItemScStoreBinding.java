/*
 * Binds a RelativeLayout store row to its image, nested info layout, two TextViews and a
 * TextDrawableView. Callers inflate through either overload, both ending in bind, or call bind on
 * an existing view. bind resolves the five children by id in field order and throws for the first
 * missing one. The resulting object only holds these references, and getRoot returns the root
 * unchanged.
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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class ItemScStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imvImage;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final TextView tvAddress;

  /**
   * Declared as TextDrawableView, so the view found under tvDistance must be of that type;
   * findChildViewById's result is cast on assignment, and a different class fails there with a
   * ClassCastException.
   */
  @NonNull
  public final TextDrawableView tvDistance;

  @NonNull
  public final TextView tvName;

  private ItemScStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imvImage, @NonNull RelativeLayout layoutInfo,
      @NonNull TextView tvAddress, @NonNull TextDrawableView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.layoutInfo = layoutInfo;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_sc_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is imvImage, layout_info, tvAddress, tvDistance, tvName; the first one not
      // found decides which id the error reports.
      id = AppResources.id.imvImage;
      AppCompatImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = AppResources.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = AppResources.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.id.tvDistance;
      TextDrawableView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemScStoreBinding((RelativeLayout) rootView, imvImage, layoutInfo, tvAddress,
          tvDistance, tvName);
    }
    // Converts the remembered id to its resource name so the exception shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
