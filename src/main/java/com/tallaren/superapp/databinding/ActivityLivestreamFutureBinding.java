/*
 * Keeps direct references to eighteen views of the activity_livestream_future layout plus its
 * ConstraintLayout root, so callers reach them without repeated lookups. Callers get an instance
 * from inflate, which inflates the layout and passes its root to bind, or they call bind on a root
 * they already have. bind looks up every required ID under that root and builds the object only
 * when all are found. The first missing ID ends binding with a NullPointerException naming that
 * resource. Once built, every field is final and points into the same view tree returned by
 * getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;

public final class ActivityLivestreamFutureBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts whatever root it receives to ConstraintLayout before
   * it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout btnComment;

  @NonNull
  public final LinearLayout btnLike;

  @NonNull
  public final AppCompatTextView btnNotifyMe;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnVote;

  @NonNull
  public final AppCompatImageView imgBtnLike;

  @NonNull
  public final AppCompatImageView imgLivestreamAvatar;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final LinearLayout layoutLivestreamInfo;

  @NonNull
  public final RelativeLayout layoutStartTime;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBtnLike;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * Keeps the spelling of its ID, R.id.tvTittle, which bind looks up; renaming the field does not
   * change that lookup.
   */
  @NonNull
  public final AppCompatTextView tvTittle;

  @NonNull
  public final AppCompatTextView tvWaitingNumber;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null; the fields are then final and never reassigned.
   */
  private ActivityLivestreamFutureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LinearLayout btnComment,
      @NonNull LinearLayout btnLike, @NonNull AppCompatTextView btnNotifyMe,
      @NonNull LinearLayout btnShare, @NonNull LinearLayout btnVote,
      @NonNull AppCompatImageView imgBtnLike, @NonNull AppCompatImageView imgLivestreamAvatar,
      @NonNull LinearLayout layoutFunction, @NonNull LinearLayout layoutLivestreamInfo,
      @NonNull RelativeLayout layoutStartTime, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvBtnLike, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvTittle,
      @NonNull AppCompatTextView tvWaitingNumber, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnComment = btnComment;
    this.btnLike = btnLike;
    this.btnNotifyMe = btnNotifyMe;
    this.btnShare = btnShare;
    this.btnVote = btnVote;
    this.imgBtnLike = imgBtnLike;
    this.imgLivestreamAvatar = imgLivestreamAvatar;
    this.layoutFunction = layoutFunction;
    this.layoutLivestreamInfo = layoutLivestreamInfo;
    this.layoutStartTime = layoutStartTime;
    this.tabLayout = tabLayout;
    this.tvBtnLike = tvBtnLike;
    this.tvDesc = tvDesc;
    this.tvStartTime = tvStartTime;
    this.tvTittle = tvTittle;
    this.tvWaitingNumber = tvWaitingNumber;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root that was passed to bind; for inflate callers this is the inflated layout
   * root, already inside parent when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a container
   * and is returned detached.
   */
  @NonNull
  public static ActivityLivestreamFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivestreamFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false still lets it build LayoutParams of
    // parent's type from the root's layout attributes. Attaching is done below, so the view passed
    // to bind is always the layout root, never parent.
    View root = inflater.inflate(R.layout.activity_livestream_future, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; the
    // root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each field's declared type must match the class of the view under its ID, or the assignment
   * from findChildViewById fails with ClassCastException; a null result instead leaves the block
   * and ends in the NullPointerException below.
   */
  @NonNull
  public static ActivityLivestreamFutureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // Lookups run in field order, so when several IDs are missing only the first is reported;
      // for example, with both btnLike and tabLayout absent, id holds R.id.btnLike when the block
      // is left.
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnComment;
      LinearLayout btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.btnLike;
      LinearLayout btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnNotifyMe;
      AppCompatTextView btnNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifyMe == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnVote;
      LinearLayout btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      id = R.id.imgBtnLike;
      AppCompatImageView imgBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLike == null) {
        break missingId;
      }

      id = R.id.imgLivestreamAvatar;
      AppCompatImageView imgLivestreamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgLivestreamAvatar == null) {
        break missingId;
      }

      id = R.id.layoutFunction;
      LinearLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layoutLivestreamInfo;
      LinearLayout layoutLivestreamInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLivestreamInfo == null) {
        break missingId;
      }

      id = R.id.layoutStartTime;
      RelativeLayout layoutStartTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartTime == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnLike;
      AppCompatTextView tvBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLike == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      AppCompatTextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.tvWaitingNumber;
      AppCompatTextView tvWaitingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingNumber == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only once all eighteen lookups have succeeded; the cast throws ClassCastException
      // if the root handed to bind is not a ConstraintLayout.
      return new ActivityLivestreamFutureBinding((ConstraintLayout) rootView, btnBack, btnComment,
          btnLike, btnNotifyMe, btnShare, btnVote, imgBtnLike, imgLivestreamAvatar, layoutFunction,
          layoutLivestreamInfo, layoutStartTime, tabLayout, tvBtnLike, tvDesc, tvStartTime, tvTittle,
          tvWaitingNumber, viewpager);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into package:type/entry
    // text, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
