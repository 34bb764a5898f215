/*
 * Gives typed access to the views of the item_video_library layout. The inflate overloads build
 * the view tree and pass its root to bind. bind checks seven children by id in field order and
 * reports the first absent one through a NullPointerException. Otherwise it returns a binding that
 * also exposes the RelativeLayout root as rootItem. All fields are final, so a binding stays tied
 * to the tree it was created from.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class ItemVideoLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout rootItem;

  @NonNull
  public final TextView tvChannel;

  /**
   * Typed as TextDrawableView, whereas the detail layout's tv_datetime is a plain TextView. The
   * view under this id in this layout must be a TextDrawableView, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextDrawableView tvDatetime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNumberSeen;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull AppCompatImageView ivMore,
      @NonNull RelativeLayout rootItem, @NonNull TextView tvChannel,
      @NonNull TextDrawableView tvDatetime, @NonNull TextView tvDuration,
      @NonNull TextView tvNumberSeen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.rootItem = rootItem;
    this.tvChannel = tvChannel;
    this.tvDatetime = tvDatetime;
    this.tvDuration = tvDuration;
    this.tvNumberSeen = tvNumberSeen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, because an attaching inflate returns the parent and bind needs the
    // layout root; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_video_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLibraryBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return with id holding the first missing view's id. Example: if
    // ivImage is found but iv_more is not, the message names iv_more.
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is reused rather than searched for, since the child lookup never matches the root
      // itself; rootItem and rootView are therefore the same object.
      RelativeLayout rootItem = (RelativeLayout) rootView;

      id = R.id.tvChannel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      // The generic result is cast to TextDrawableView at this assignment, so a view of another
      // class under this id throws here.
      TextDrawableView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNumberSeen;
      TextView tvNumberSeen = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSeen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoLibraryBinding((RelativeLayout) rootView, ivImage, ivMore, rootItem,
          tvChannel, tvDatetime, tvDuration, tvNumberSeen, tvTitle);
    }
    // Converts the failing numeric id into its resource name so that the exception identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
