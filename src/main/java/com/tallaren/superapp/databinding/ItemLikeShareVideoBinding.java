/*
 * Binds the item_like_share_video layout, a RelativeLayout root holding three LinearLayout groups,
 * three image views and three TextViews, to typed public fields. inflate creates the tree and
 * passes it to bind. bind looks up all nine ids under that root in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id not found. The private
 * constructor only stores what bind found.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ItemLikeShareVideoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as the RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgCommentFeed;

  @NonNull
  public final AppCompatImageView imgLikeFeed;

  @NonNull
  public final AppCompatImageView imgShareFeed;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvwNumberComment;

  @NonNull
  public final TextView tvwNumberLike;

  @NonNull
  public final TextView tvwNumberShare;

  private ItemLikeShareVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgCommentFeed, @NonNull AppCompatImageView imgLikeFeed,
      @NonNull AppCompatImageView imgShareFeed, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutShare,
      @NonNull TextView tvwNumberComment, @NonNull TextView tvwNumberLike,
      @NonNull TextView tvwNumberShare) {
    this.rootView = rootView;
    this.imgCommentFeed = imgCommentFeed;
    this.imgLikeFeed = imgLikeFeed;
    this.imgShareFeed = imgShareFeed;
    this.layoutComment = layoutComment;
    this.layoutLike = layoutLike;
    this.layoutShare = layoutShare;
    this.tvwNumberComment = tvwNumberComment;
    this.tvwNumberLike = tvwNumberLike;
    this.tvwNumberShare = tvwNumberShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because otherwise inflate would
    // return parent and bind would receive parent instead of this layout's root.
    View root = inflater.inflate(R.layout.item_like_share_video, parent, false);
    // Requires a non-null parent when true, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeShareVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in sequence, so a missing layout_like stops the search after
    // img_comment_feed, img_like_feed, img_share_feed and layout_comment, and the three TextViews
    // are never looked up.
    missingId: {
      id = R.id.img_comment_feed;
      AppCompatImageView imgCommentFeed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCommentFeed == null) {
        break missingId;
      }

      id = R.id.img_like_feed;
      AppCompatImageView imgLikeFeed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFeed == null) {
        break missingId;
      }

      id = R.id.img_share_feed;
      AppCompatImageView imgShareFeed = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgShareFeed == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      // The three LinearLayout lookups are cast the same way as the images; a view with one of
      // these ids but another class throws ClassCastException here.
      LinearLayout layoutComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tvw_number_comment;
      TextView tvwNumberComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberComment == null) {
        break missingId;
      }

      id = R.id.tvw_number_like;
      TextView tvwNumberLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberLike == null) {
        break missingId;
      }

      id = R.id.tvw_number_share;
      TextView tvwNumberShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberShare == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast of rootView to RelativeLayout can
      // still throw if the layout's root has another type.
      return new ItemLikeShareVideoBinding((RelativeLayout) rootView, imgCommentFeed, imgLikeFeed,
          imgShareFeed, layoutComment, layoutLike, layoutShare, tvwNumberComment, tvwNumberLike,
          tvwNumberShare);
    }
    // Turns the int id into its full resource name, for example
    // "com.tallaren.superapp:id/layout_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
