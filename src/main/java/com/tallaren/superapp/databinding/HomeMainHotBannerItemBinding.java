/*
 * Gives typed access to the home_main_hot_banner_item layout: a CardView and an image view under a
 * RelativeLayout root. The inflate overloads create the tree and delegate to bind. bind finds both
 * children, or throws with the name of the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class HomeMainHotBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvThumbContainer;

  @NonNull
  public final AppCompatImageView imvBannerThumb;

  private HomeMainHotBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvThumbContainer, @NonNull AppCompatImageView imvBannerThumb) {
    this.rootView = rootView;
    this.cvThumbContainer = cvThumbContainer;
    this.imvBannerThumb = imvBannerThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainHotBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainHotBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the item's own root. A requested attach
    // is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_main_hot_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainHotBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call. id then still holds the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.cv_thumb_container;
      CardView cvThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbContainer == null) {
        break missingId;
      }

      // This image view is searched for from the root, not from inside the card, so it only has to
      // be a descendant of the root.
      id = R.id.imv_banner_thumb;
      AppCompatImageView imvBannerThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvBannerThumb == null) {
        break missingId;
      }

      return new HomeMainHotBannerItemBinding((RelativeLayout) rootView, cvThumbContainer,
          imvBannerThumb);
    }
    // Runs only after a failed lookup. It turns the ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
