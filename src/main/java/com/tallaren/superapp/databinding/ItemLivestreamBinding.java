/*
 * Wraps one inflated livestream list item, holding its root RelativeLayout and eight child views
 * in final fields so callers reach them without repeating id lookups. Callers either go through an
 * inflate overload, which always ends in bind, or call bind directly on a view already inflated
 * from the same layout. bind looks each child up by id in a fixed order and builds the instance
 * only when every one is found; otherwise it throws, naming the first absent id. No field changes
 * after construction.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemLivestreamBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvThumbContainer;

  @NonNull
  public final AppCompatImageView imvLiveStreamThumb;

  @NonNull
  public final RelativeLayout layoutImgLs;

  @NonNull
  public final CardView live;

  @NonNull
  public final LinearLayout loutView;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewNumber;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemLivestreamBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvThumbContainer, @NonNull AppCompatImageView imvLiveStreamThumb,
      @NonNull RelativeLayout layoutImgLs, @NonNull CardView live, @NonNull LinearLayout loutView,
      @NonNull TextView tvLive, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvViewNumber) {
    this.rootView = rootView;
    this.cvThumbContainer = cvThumbContainer;
    this.imvLiveStreamThumb = imvLiveStreamThumb;
    this.layoutImgLs = layoutImgLs;
    this.live = live;
    this.loutView = loutView;
    this.tvLive = tvLive;
    this.tvTitle = tvTitle;
    this.tvViewNumber = tvViewNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the layout_
    // attributes on the item's XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching would make it return the parent instead
    // of the item root; the parent still supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(AppResources.layout.item_livestream, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivestreamBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = AppResources.id.cv_thumb_container;
      // findChildViewById searches the root's descendants and yields null when no view has the id,
      // which sends control to the throw after the block.
      CardView cvThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbContainer == null) {
        break missingId;
      }

      id = AppResources.id.imv_live_stream_thumb;
      AppCompatImageView imvLiveStreamThumb = ViewBindings.findChildViewById(rootView, id);
      if (imvLiveStreamThumb == null) {
        break missingId;
      }

      id = AppResources.id.layout_img_ls;
      RelativeLayout layoutImgLs = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgLs == null) {
        break missingId;
      }

      id = AppResources.id.live;
      CardView live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = AppResources.id.loutView;
      LinearLayout loutView = ViewBindings.findChildViewById(rootView, id);
      if (loutView == null) {
        break missingId;
      }

      id = AppResources.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_number;
      AppCompatTextView tvViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumber == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root fails here with a
      // ClassCastException, after all eight lookups have succeeded.
      return new ItemLivestreamBinding((RelativeLayout) rootView, cvThumbContainer,
          imvLiveStreamThumb, layoutImgLs, live, loutView, tvLive, tvTitle, tvViewNumber);
    }
    // Example: if layout_img_ls is absent, the two earlier lookups succeeded, id still holds
    // AppResources.id.layout_img_ls, and getResourceName turns it into the package:type/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
