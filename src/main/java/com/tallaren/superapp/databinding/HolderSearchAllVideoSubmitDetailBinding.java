/*
 * Binds the views of the holder_search_all_video_submit_detail layout to typed fields, so a holder
 * can reach its cover, duration badge, title and text rows without repeated lookups. Both inflate
 * overloads lead into bind. bind looks up each required child by id in a fixed order and stops at
 * the first one that is missing, throwing with that id's resource name. If every child is found,
 * bind passes them all to the private constructor. The layout's root must be a LinearLayout, and
 * it is held twice: as the private root that getRoot returns and as the public layoutRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class HolderSearchAllVideoSubmitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDuration;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout layoutInfo;

  /**
   * Not looked up by id; bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextDrawableView tvCreatedDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so an instance can only come from bind, and only after bind has found every view.
   */
  private HolderSearchAllVideoSubmitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDuration, @NonNull AppCompatImageView ivCover,
      @NonNull AppCompatImageView ivMore, @NonNull RelativeLayout layoutInfo,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvChannel,
      @NonNull TextDrawableView tvCreatedDate, @NonNull TextView tvDuration,
      @NonNull TextView tvTitle, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.cvDuration = cvDuration;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.tvChannel = tvChannel;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchAllVideoSubmitDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchAllVideoSubmitDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, and attaching is done separately below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.holder_search_all_video_submit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchAllVideoSubmitDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this block, skips the return and falls through to
    // the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.cv_duration;
      CardView cvDuration = ViewBindings.findChildViewById(rootView, id);
      if (cvDuration == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // This cast comes after four lookups. A root that is not a LinearLayout throws
      // ClassCastException here, but only if cv_duration through layout_info were all found;
      // otherwise the missing-view error is reported first.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextDrawableView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new HolderSearchAllVideoSubmitDetailBinding((LinearLayout) rootView, cvDuration,
          ivCover, ivMore, layoutInfo, layoutRoot, tvChannel, tvCreatedDate, tvDuration, tvTitle,
          tvView);
    }
    // For example, if every lookup up to tv_duration succeeds but tv_title is missing, id holds
    // R.id.tv_title here, so the message names that resource and tv_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
