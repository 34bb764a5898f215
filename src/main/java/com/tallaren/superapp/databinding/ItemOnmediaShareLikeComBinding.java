/*
 * Wraps the views of the item_onmedia_share_like_com layout in one holder whose public fields give
 * typed access to three icons, three LinearLayout containers, three counter text views and a
 * divider. Both inflate overloads end in bind, and bind can also be called alone on a view
 * inflated elsewhere. bind looks up each child by id in a fixed order and builds the holder only
 * when all ten are found; otherwise it throws, naming the first missing id. The root is not looked
 * up: it is cast to ConstraintLayout and stored as both rootView and itemShareLikeCom.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemOnmediaShareLikeComBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to itemShareLikeCom, so the two
   * fields hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCommentFeed;

  @NonNull
  public final AppCompatImageView imgLikeFeed;

  @NonNull
  public final AppCompatImageView imgShareFeed;

  /**
   * Not found by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout itemShareLikeCom;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final AppCompatTextView tvwNumberComment;

  @NonNull
  public final AppCompatTextView tvwNumberLike;

  @NonNull
  public final AppCompatTextView tvwNumberShare;

  @NonNull
  public final View viewDividerOm;

  /**
   * Private, so every instance comes from bind, after each child view has been checked non-null.
   */
  private ItemOnmediaShareLikeComBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCommentFeed, @NonNull AppCompatImageView imgLikeFeed,
      @NonNull AppCompatImageView imgShareFeed, @NonNull ConstraintLayout itemShareLikeCom,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutLike,
      @NonNull LinearLayout layoutShare, @NonNull AppCompatTextView tvwNumberComment,
      @NonNull AppCompatTextView tvwNumberLike, @NonNull AppCompatTextView tvwNumberShare,
      @NonNull View viewDividerOm) {
    this.rootView = rootView;
    this.imgCommentFeed = imgCommentFeed;
    this.imgLikeFeed = imgLikeFeed;
    this.imgShareFeed = imgShareFeed;
    this.itemShareLikeCom = itemShareLikeCom;
    this.layoutComment = layoutComment;
    this.layoutLike = layoutLike;
    this.layoutShare = layoutShare;
    this.tvwNumberComment = tvwNumberComment;
    this.tvwNumberLike = tvwNumberLike;
    this.tvwNumberShare = tvwNumberShare;
    this.viewDividerOm = viewDividerOm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnmediaShareLikeComBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view gets no layout params from a parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnmediaShareLikeComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when asked. The parent is passed only so the root's
    // layout params are built from it, and attaching is left to addView below.
    View root = inflater.inflate(AppResources.layout.item_onmedia_share_like_com, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnmediaShareLikeComBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Checks run in declaration order, and the block stops at the first null. For example, with
    // both img_like_feed and layout_share absent, only img_like_feed is reported.
    missingId: {
      id = AppResources.id.img_comment_feed;
      AppCompatImageView imgCommentFeed = ViewBindings.findChildViewById(rootView, id);
      if (imgCommentFeed == null) {
        break missingId;
      }

      id = AppResources.id.img_like_feed;
      AppCompatImageView imgLikeFeed = ViewBindings.findChildViewById(rootView, id);
      if (imgLikeFeed == null) {
        break missingId;
      }

      id = AppResources.id.img_share_feed;
      AppCompatImageView imgShareFeed = ViewBindings.findChildViewById(rootView, id);
      if (imgShareFeed == null) {
        break missingId;
      }

      // The root is taken as-is rather than searched for, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout itemShareLikeCom = (ConstraintLayout) rootView;

      id = AppResources.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = AppResources.id.layout_like;
      LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }

      id = AppResources.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = AppResources.id.tvw_number_comment;
      AppCompatTextView tvwNumberComment = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberComment == null) {
        break missingId;
      }

      id = AppResources.id.tvw_number_like;
      AppCompatTextView tvwNumberLike = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberLike == null) {
        break missingId;
      }

      id = AppResources.id.tvw_number_share;
      AppCompatTextView tvwNumberShare = ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberShare == null) {
        break missingId;
      }

      id = AppResources.id.view_divider_om;
      View viewDividerOm = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOm == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ItemOnmediaShareLikeComBinding((ConstraintLayout) rootView, imgCommentFeed,
          imgLikeFeed, imgShareFeed, itemShareLikeCom, layoutComment, layoutLike, layoutShare,
          tvwNumberComment, tvwNumberLike, tvwNumberShare, viewDividerOm);
    }
    // getResourceName returns the full name in package:type/entry form, so the message identifies
    // the exact child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
