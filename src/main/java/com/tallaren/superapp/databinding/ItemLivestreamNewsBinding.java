/*
 * Wraps a livestream news item, holding its root RelativeLayout plus a thumbnail card, the image
 * inside it and a title text view. The inflate overloads inflate the item layout and hand it to
 * bind, which finds the three children by id in order and throws, naming the first one absent,
 * before any instance is built.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemLivestreamNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvThumbContainer;

  @NonNull
  public final AppCompatImageView imvLiveStreamThumb;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is its only caller and passes non-null views.
   */
  private ItemLivestreamNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvThumbContainer, @NonNull AppCompatImageView imvLiveStreamThumb,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvThumbContainer = cvThumbContainer;
    this.imvLiveStreamThumb = imvLiveStreamThumb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivestreamNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivestreamNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the returned view is the item root and never the
    // parent.
    View root = inflater.inflate(AppResources.layout.item_livestream_news, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivestreamNewsBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so a failed lookup leaves it ready for the error
      // message.
      id = AppResources.id.cv_thumb_container;
      CardView cvThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbContainer == null) {
        break missingId;
      }

      id = AppResources.id.imv_live_stream_thumb;
      AppCompatImageView imvLiveStreamThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvLiveStreamThumb == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the bound root is not a RelativeLayout.
      return new ItemLivestreamNewsBinding((RelativeLayout) rootView, cvThumbContainer,
          imvLiveStreamThumb, tvTitle);
    }
    // Example: if tv_title is the only missing child, the first two lookups pass, id holds
    // AppResources.id.tv_title, and its full resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
