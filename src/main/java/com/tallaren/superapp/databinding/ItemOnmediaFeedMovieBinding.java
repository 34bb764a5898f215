/*
 * Builds a typed handle onto the views of the item_onmedia_feed_movie layout, a LinearLayout root
 * holding buttons, image views, controller rows and text views. Either inflate overload produces
 * the view tree and then hands it to bind. bind looks up each required child by ID, stops at the
 * first one that is absent and throws; otherwise it passes every reference to the private
 * constructor. The resulting object only holds final references to the views, and callers read the
 * public fields once bind has succeeded.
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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.widget.AspectRatioView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

/**
 * Each public field is one view of the layout, found once in bind and never reassigned, so a
 * binding stays tied to the single view tree it was created from.
 */
public final class ItemOnmediaFeedMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextDrawableView buttonOpenKeeng;

  @NonNull
  public final TextDrawableView buttonPlayNow;

  @NonNull
  public final AspectRatioView feedContent;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout itemVideoRoot;

  @NonNull
  public final CircleImageView ivChannel;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivHear;

  @NonNull
  public final AppCompatImageView ivPoster;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final RelativeLayout llControllerChannel;

  @NonNull
  public final LinearLayout llControllerComment;

  @NonNull
  public final LinearLayout llControllerHear;

  @NonNull
  public final LinearLayout llControllerShare;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvNumberComment;

  @NonNull
  public final TextView tvNumberHear;

  @NonNull
  public final TextView tvNumberShare;

  @NonNull
  public final TextView tvTitle;

  private ItemOnmediaFeedMovieBinding(@NonNull LinearLayout rootView,
      @NonNull TextDrawableView buttonOpenKeeng, @NonNull TextDrawableView buttonPlayNow,
      @NonNull AspectRatioView feedContent, @NonNull LinearLayout itemVideoRoot,
      @NonNull CircleImageView ivChannel, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivHear,
      @NonNull AppCompatImageView ivPoster, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llController, @NonNull RelativeLayout llControllerChannel,
      @NonNull LinearLayout llControllerComment, @NonNull LinearLayout llControllerHear,
      @NonNull LinearLayout llControllerShare, @NonNull TextView tvCategory,
      @NonNull TextView tvChannel, @NonNull TextView tvNumberComment,
      @NonNull TextView tvNumberHear, @NonNull TextView tvNumberShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonOpenKeeng = buttonOpenKeeng;
    this.buttonPlayNow = buttonPlayNow;
    this.feedContent = feedContent;
    this.itemVideoRoot = itemVideoRoot;
    this.ivChannel = ivChannel;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivHear = ivHear;
    this.ivPoster = ivPoster;
    this.ivShare = ivShare;
    this.llController = llController;
    this.llControllerChannel = llControllerChannel;
    this.llControllerComment = llControllerComment;
    this.llControllerHear = llControllerHear;
    this.llControllerShare = llControllerShare;
    this.tvCategory = tvCategory;
    this.tvChannel = tvChannel;
    this.tvNumberComment = tvNumberComment;
    this.tvNumberHear = tvNumberHear;
    this.tvNumberShare = tvNumberShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnmediaFeedMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnmediaFeedMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it. Attaching is
    // always false here, so the view returned is the layout's own root rather than the parent, and
    // any attaching is done by hand just below.
    View root = inflater.inflate(AppResources.layout.item_onmedia_feed_movie, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnmediaFeedMovieBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break out of the labelled block, it still holds
    // the ID of the first view that was not found.
    int id;
    // Lookups run in the field order below, and the first null result breaks out of this block and
    // skips the constructor call, so at most one missing view is reported per call.
    missingId: {
      id = AppResources.id.button_open_keeng;
      // Each result is cast to the type the field expects, so a view that exists under this ID but
      // is of another class fails here with ClassCastException rather than being reported as
      // missing.
      TextDrawableView buttonOpenKeeng = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenKeeng == null) {
        break missingId;
      }

      id = AppResources.id.button_play_now;
      TextDrawableView buttonPlayNow = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayNow == null) {
        break missingId;
      }

      id = AppResources.id.feed_content;
      AspectRatioView feedContent = (AspectRatioView) ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so bind also fails with
      // ClassCastException if given a root that is not a LinearLayout.
      LinearLayout itemVideoRoot = (LinearLayout) rootView;

      id = AppResources.id.ivChannel;
      CircleImageView ivChannel = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = AppResources.id.ivComment;
      AppCompatImageView ivComment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.ivHear;
      AppCompatImageView ivHear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHear == null) {
        break missingId;
      }

      id = AppResources.id.iv_poster;
      AppCompatImageView ivPoster = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = AppResources.id.ivShare;
      AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.id.llController;
      LinearLayout llController = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = AppResources.id.llControllerChannel;
      RelativeLayout llControllerChannel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerChannel == null) {
        break missingId;
      }

      id = AppResources.id.llControllerComment;
      LinearLayout llControllerComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerComment == null) {
        break missingId;
      }

      id = AppResources.id.llControllerHear;
      LinearLayout llControllerHear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerHear == null) {
        break missingId;
      }

      id = AppResources.id.llControllerShare;
      LinearLayout llControllerShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llControllerShare == null) {
        break missingId;
      }

      id = AppResources.id.tvCategory;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = AppResources.id.tvChannel;
      TextView tvChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberComment;
      TextView tvNumberComment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComment == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberHear;
      TextView tvNumberHear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHear == null) {
        break missingId;
      }

      id = AppResources.id.tvNumberShare;
      TextView tvNumberShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumberShare == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root goes in twice, once as the root and once
      // as itemVideoRoot.
      return new ItemOnmediaFeedMovieBinding((LinearLayout) rootView, buttonOpenKeeng, buttonPlayNow,
          feedContent, itemVideoRoot, ivChannel, ivComment, ivCover, ivHear, ivPoster, ivShare,
          llController, llControllerChannel, llControllerComment, llControllerHear,
          llControllerShare, tvCategory, tvChannel, tvNumberComment, tvNumberHear, tvNumberShare,
          tvTitle);
    }
    // Turns the numeric ID left in id into its resource name for the message. For example, if
    // ivHear is absent, the six earlier lookups have succeeded, id equals AppResources.id.ivHear,
    // and the exception names that resource. This String local shares the label's name but lives
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
