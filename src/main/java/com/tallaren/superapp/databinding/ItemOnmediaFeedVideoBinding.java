/*
 * Binds the item_onmedia_feed_video layout, whose root is a ConstraintLayout, to typed fields for
 * two rounded images, a play image and three text views. Both inflate methods end in bind. bind
 * takes the root itself as itemVideoRoot and then finds six children by id in order. It returns a
 * binding only if all six are found, and otherwise throws NullPointerException with the resource
 * name of the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.View;
import android.widget.TextView;

public final class ItemOnmediaFeedVideoBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Same object as the private root field and getRoot(); bind takes it from rootView, not from an
   * id lookup.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemVideoRoot;

  @androidx.annotation.NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivAvatarChannel;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPlay;

  @androidx.annotation.NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivVideo;

  /**
   * Declared as plain TextView, so the layout may use TextView or any subclass under this id,
   * whereas tvTitle requires AppCompatTextView or a subclass.
   */
  @androidx.annotation.NonNull
  public final TextView tvChannel;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @androidx.annotation.NonNull
  public final TextView tvTotalView;

  private ItemOnmediaFeedVideoBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout itemVideoRoot,
      @androidx.annotation.NonNull com.makeramen.roundedimageview.RoundedImageView ivAvatarChannel,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivPlay,
      @androidx.annotation.NonNull com.makeramen.roundedimageview.RoundedImageView ivVideo,
      @androidx.annotation.NonNull TextView tvChannel,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvTitle,
      @androidx.annotation.NonNull TextView tvTotalView) {
    this.rootView = rootView;
    this.itemVideoRoot = itemVideoRoot;
    this.ivAvatarChannel = ivAvatarChannel;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.tvChannel = tvChannel;
    this.tvTitle = tvTitle;
    this.tvTotalView = tvTotalView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns ConstraintLayout rather than View, so constraint-specific calls need no cast.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemOnmediaFeedVideoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemOnmediaFeedVideoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflated view is returned rather than the parent; the
    // parent still supplies layout params, and attaching happens below when requested.
    View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.item_onmedia_feed_video, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemOnmediaFeedVideoBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class fails with
      // ClassCastException before any child id is checked.
      androidx.constraintlayout.widget.ConstraintLayout itemVideoRoot = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = com.tallaren.superapp.AppResources.id.ivAvatarChannel;
      com.makeramen.roundedimageview.RoundedImageView ivAvatarChannel = (com.makeramen.roundedimageview.RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarChannel == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.ivPlay;
      androidx.appcompat.widget.AppCompatImageView ivPlay = (androidx.appcompat.widget.AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.ivVideo;
      com.makeramen.roundedimageview.RoundedImageView ivVideo = (com.makeramen.roundedimageview.RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvChannel;
      TextView tvChannel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvTitle;
      androidx.appcompat.widget.AppCompatTextView tvTitle = (androidx.appcompat.widget.AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This id is snake_case while the other ids here are camelCase; the field is tvTotalView
      // either way, so renaming the id in the layout requires changing this line.
      id = com.tallaren.superapp.AppResources.id.tv_total_view;
      TextView tvTotalView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTotalView == null) {
        break missingId;
      }

      return new ItemOnmediaFeedVideoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          itemVideoRoot, ivAvatarChannel, ivPlay, ivVideo, tvChannel, tvTitle, tvTotalView);
    }
    // Example: if the first four lookups succeed and tvTitle's does not, id still holds tvTitle's
    // id, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
