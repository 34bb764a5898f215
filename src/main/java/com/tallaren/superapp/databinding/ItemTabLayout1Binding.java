/*
 * Binds item_tab_layout_1, a ConstraintLayout root, to four typed children: an AppCompatImageView,
 * a RoundedImageView and two AppCompatTextViews. The inflate overloads build the tree from the
 * layout resource and pass the root to bind. bind looks up the four ids in order and returns a
 * binding only if all of them resolve. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemTabLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final AppCompatTextView tvTitleVideo;

  @NonNull
  public final AppCompatTextView tvViews;

  private ItemTabLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull RoundedImageView ivVideo,
      @NonNull AppCompatTextView tvTitleVideo, @NonNull AppCompatTextView tvViews) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivVideo = ivVideo;
    this.tvTitleVideo = tvTitleVideo;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins parent solely through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_tab_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabLayout1Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_video;
      // The result is assigned to RoundedImageView, so a view under this id of another type fails
      // with ClassCastException at this assignment instead of returning null.
      RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_video;
      AppCompatTextView tvTitleVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_views;
      AppCompatTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all four children were found.
      return new ItemTabLayout1Binding((ConstraintLayout) rootView, ivMore, ivVideo, tvTitleVideo,
          tvViews);
    }
    // For example, if tv_views alone is absent, id is still tv_views here and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
