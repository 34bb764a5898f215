/*
 * Binds the video entry of the home search results, a ConstraintLayout with an avatar image, a
 * CardView container and a name label. Callers create it through inflate, or through bind on an
 * existing view, then read the public fields to fill in the row. bind resolves video_avatar,
 * video_item and video_name in that order. It calls the private constructor only once all three
 * are found, so no field of a returned instance is null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemHomeSearchVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView videoAvatar;

  @NonNull
  public final CardView videoItem;

  @NonNull
  public final AppCompatTextView videoName;

  private ItemHomeSearchVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView videoAvatar, @NonNull CardView videoItem,
      @NonNull AppCompatTextView videoName) {
    this.rootView = rootView;
    this.videoAvatar = videoAvatar;
    this.videoItem = videoItem;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params from XML are not resolved and the row stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_home_search_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchVideoListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // If, say, video_avatar is found but video_item is not, control leaves the block at the second
    // break with id set to video_item, and video_name is never looked up.
    missingId: {
      id = AppResources.id.video_avatar;
      AppCompatImageView videoAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoAvatar == null) {
        break missingId;
      }

      id = AppResources.id.video_item;
      CardView videoItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (videoItem == null) {
        break missingId;
      }

      id = AppResources.id.video_name;
      AppCompatTextView videoName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      return new ItemHomeSearchVideoListBinding((ConstraintLayout) rootView, videoAvatar,
          videoItem, videoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
