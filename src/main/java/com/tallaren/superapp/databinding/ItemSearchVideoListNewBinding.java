/*
 * Binds a video search-result row whose LinearLayout root holds three CardViews, two image views,
 * a RelativeLayout, a TextDrawableView and five text views. inflate builds the row from its layout
 * and calls bind, which performs twelve ID lookups in a fixed order. The holder is created only
 * when all twelve succeed. The root is exposed both by getRoot and as layoutRoot, which refer to
 * the same object. Any missing ID stops binding and throws NullPointerException with that ID's
 * resource name.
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
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class ItemSearchVideoListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDuration;

  /**
   * Holds the CardView found under iv_cover; ivCoverV1 is a separate image view.
   */
  @NonNull
  public final CardView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverV1;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout layoutInfo;

  /**
   * Same object as rootView, set in bind from the root itself rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CardView live;

  @NonNull
  public final AppCompatTextView tvChannel;

  @NonNull
  public final TextDrawableView tvCreatedDate;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvView;

  /**
   * Parameters follow the field order; rootView and layoutRoot are passed the same view.
   */
  private ItemSearchVideoListNewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDuration, @NonNull CardView ivCover,
      @NonNull AppCompatImageView ivCoverV1, @NonNull AppCompatImageView ivMore,
      @NonNull RelativeLayout layoutInfo, @NonNull LinearLayout layoutRoot, @NonNull CardView live,
      @NonNull AppCompatTextView tvChannel, @NonNull TextDrawableView tvCreatedDate,
      @NonNull AppCompatTextView tvDuration, @NonNull TextView tvLive,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvView) {
    this.rootView = rootView;
    this.cvDuration = cvDuration;
    this.ivCover = ivCover;
    this.ivCoverV1 = ivCoverV1;
    this.ivMore = ivMore;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.live = live;
    this.tvChannel = tvChannel;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDuration = tvDuration;
    this.tvLive = tvLive;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the row is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the row itself even when a parent is given; the parent
    // only decides the layout params.
    View root = inflater.inflate(AppResources.layout.item_search_video_list_new, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoListNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = AppResources.id.cv_duration;
      CardView cvDuration = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvDuration == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      // The cast requires a CardView under iv_cover; any other class there throws
      // ClassCastException.
      CardView ivCover = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover_v1;
      AppCompatImageView ivCoverV1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoverV1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.layout_info;
      RelativeLayout layoutInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // Takes the root directly without a null check, so this step never leads to the error path;
      // the cast requires a LinearLayout root.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = AppResources.id.live;
      CardView live = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = AppResources.id.tv_channel;
      AppCompatTextView tvChannel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = AppResources.id.tv_created_date;
      // TextDrawableView comes from the app's own ui.textview package; the cast fails if
      // tv_created_date holds a different widget.
      TextDrawableView tvCreatedDate = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      AppCompatTextView tvDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_live;
      TextView tvLive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_view;
      AppCompatTextView tvView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned views, so every public field of the
      // holder is non-null.
      return new ItemSearchVideoListNewBinding((LinearLayout) rootView, cvDuration, ivCover,
          ivCoverV1, ivMore, layoutInfo, layoutRoot, live, tvChannel, tvCreatedDate, tvDuration,
          tvLive, tvTitle, tvView);
    }
    // id still holds the last attempted lookup. For example, if tv_duration is missing, the eight
    // views before it were found, tv_live, tv_title and tv_view are never searched, and the
    // message names tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
