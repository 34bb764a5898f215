/*
 * Wraps the item_album_image_profile layout, a LinearLayout root with one required AspectImageView
 * child. The inflate overloads inflate the layout and call bind. bind finds item by id and reuses
 * the root as layoutEmoItem, so only item can be missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class ItemAlbumImageProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectImageView item;

  /**
   * The same object as rootView, set in bind from the root and never looked up.
   */
  @NonNull
  public final LinearLayout layoutEmoItem;

  private ItemAlbumImageProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AspectImageView item, @NonNull LinearLayout layoutEmoItem) {
    this.rootView = rootView;
    this.item = item;
    this.layoutEmoItem = layoutEmoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumImageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumImageProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but returns the root, not parent; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album_image_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumImageProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.item;
      AspectImageView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Cast from the root with no lookup, so this step cannot break out.
      LinearLayout layoutEmoItem = (LinearLayout) rootView;

      // Both casts require the layout root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ItemAlbumImageProfileBinding((LinearLayout) rootView, item, layoutEmoItem);
    }
    // Only item can reach here, so the message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
