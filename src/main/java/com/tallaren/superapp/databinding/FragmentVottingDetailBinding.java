/*
 * Holds typed references to the sixteen child views of the fragment_votting_detail layout, whose
 * root is a RelativeLayout. Both inflate overloads route into bind. bind looks up every child by
 * ID in a fixed order, stops at the first one that is absent and throws with that ID's resource
 * name. Only when all sixteen are present does it cast the root and call the private constructor.
 * The resulting holder is immutable and all its fields are non-null, so callers can use the views
 * without checks.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.LoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

/**
 * Implements ViewBinding, so code that knows only that interface can still get the root through
 * getRoot.
 */
public final class FragmentVottingDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RoundTextView, so bind succeeds only if the view under btn_banner is of that class
   * or a subclass.
   */
  @NonNull
  public final RoundTextView btnBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutViewTime;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEndEvent;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvStartEvent;

  @NonNull
  public final AppCompatTextView tvStatusEvent;

  @NonNull
  public final AppCompatTextView tvTimeEvent;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  /**
   * Arguments must be passed in this order by bind. Several parameters share the AppCompatTextView
   * or LinearLayout type, so swapping two of them would still compile but would wire a field to
   * the wrong view.
   */
  private FragmentVottingDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnBanner, @NonNull AppCompatImageView ivBack,
      @NonNull RoundedImageView ivCover, @NonNull ConstraintLayout layoutHeader,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout layoutTime,
      @NonNull LinearLayout layoutViewTime, @NonNull LoadingView loading,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvEndEvent,
      @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvStartEvent,
      @NonNull AppCompatTextView tvStatusEvent, @NonNull AppCompatTextView tvTimeEvent,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBanner = btnBanner;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.layoutHeader = layoutHeader;
    this.layoutItem = layoutItem;
    this.layoutTime = layoutTime;
    this.layoutViewTime = layoutViewTime;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tvEndEvent = tvEndEvent;
    this.tvNumber = tvNumber;
    this.tvStartEvent = tvStartEvent;
    this.tvStatusEvent = tvStatusEvent;
    this.tvTimeEvent = tvTimeEvent;
    this.tvTitle = tvTitle;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast the supplied root to.
    return rootView;
  }

  @NonNull
  public static FragmentVottingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVottingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. The inflater never attaches, so
    // the returned View is always the layout root itself.
    View root = inflater.inflate(AppResources.layout.fragment_votting_detail, parent, false);
    // Attaching here requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVottingDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // First of sixteen lookups. If btn_banner is absent, the message names it even when later
      // views are missing too.
      id = AppResources.id.btn_banner;
      // The generic result is cast to RoundTextView at this assignment, so a view of another class
      // under this ID throws ClassCastException, not the missing-view exception.
      RoundTextView btnBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnBanner == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover;
      // RoundedImageView is from the makeramen library. The same cast-on-assignment rule applies,
      // so the layout must declare that class under iv_cover.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = AppResources.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = AppResources.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = AppResources.id.layout_view_time;
      LinearLayout layoutViewTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewTime == null) {
        break missingId;
      }

      id = AppResources.id.loading;
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_end_event;
      AppCompatTextView tvEndEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndEvent == null) {
        break missingId;
      }

      // For example, if both tv_number and tv_title were missing, bind would stop here, at the
      // eleventh lookup, and the message would name only tv_number.
      id = AppResources.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_start_event;
      AppCompatTextView tvStartEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartEvent == null) {
        break missingId;
      }

      id = AppResources.id.tv_status_event;
      AppCompatTextView tvStatusEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusEvent == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_event;
      AppCompatTextView tvTimeEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEvent == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // supplied root is not a RelativeLayout.
      return new FragmentVottingDetailBinding((RelativeLayout) rootView, btnBanner, ivBack, ivCover,
          layoutHeader, layoutItem, layoutTime, layoutViewTime, loading, recyclerView, tvEndEvent,
          tvNumber, tvStartEvent, tvStatusEvent, tvTimeEvent, tvTitle, tvToolbarName);
    }
    // Only a break reaches this line, and id still holds the ID of the lookup that failed.
    // getResourceName turns it into the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
