/*
 * Holds direct references to the root and twenty child views of the dialog_game_dashboard layout,
 * so callers reach each view through a field instead of an ID lookup. Both inflate overloads
 * inflate the layout and pass its root to bind. A caller that already has the inflated root calls
 * bind directly. bind resolves every child in a fixed order and builds an instance only when all
 * twenty are found; otherwise it throws with the first absent ID. The references are final and set
 * once in the private constructor, so they never change for the life of the instance.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.v5.widget.LoadingViewV5;

public final class DialogGameDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * The three avatar fields form parallel sets with tvNameRank, tvPointRank and tvRank; the
   * trailing digit 1 to 3 pairs the views of the same rank position.
   */
  @NonNull
  public final RoundedImageView ivAvatarRank1;

  @NonNull
  public final RoundedImageView ivAvatarRank2;

  @NonNull
  public final RoundedImageView ivAvatarRank3;

  @NonNull
  public final AppCompatImageView ivPriceRank;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRankFirst;

  @NonNull
  public final LoadingViewV5 loadingView;

  @NonNull
  public final RecyclerView recyclerViewRank;

  @NonNull
  public final ConstraintLayout toolbarFunction;

  @NonNull
  public final AppCompatTextView tvNameRank1;

  @NonNull
  public final AppCompatTextView tvNameRank2;

  @NonNull
  public final AppCompatTextView tvNameRank3;

  @NonNull
  public final AppCompatTextView tvPointRank1;

  @NonNull
  public final AppCompatTextView tvPointRank2;

  @NonNull
  public final AppCompatTextView tvPointRank3;

  /**
   * These three fields hold AppCompatImageView, not text views, so they take drawables and cannot
   * have text set on them.
   */
  @NonNull
  public final AppCompatImageView tvRank1;

  @NonNull
  public final AppCompatImageView tvRank2;

  @NonNull
  public final AppCompatImageView tvRank3;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no instance exists with a null
   * field. Arguments match field order and the call in bind. Swapping two arguments of the same
   * type, such as tvNameRank1 and tvNameRank2, would still compile but would wire the wrong views.
   */
  private DialogGameDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RoundedImageView ivAvatarRank1,
      @NonNull RoundedImageView ivAvatarRank2, @NonNull RoundedImageView ivAvatarRank3,
      @NonNull AppCompatImageView ivPriceRank, @NonNull RelativeLayout layoutHeader,
      @NonNull LinearLayout layoutRankFirst, @NonNull LoadingViewV5 loadingView,
      @NonNull RecyclerView recyclerViewRank, @NonNull ConstraintLayout toolbarFunction,
      @NonNull AppCompatTextView tvNameRank1, @NonNull AppCompatTextView tvNameRank2,
      @NonNull AppCompatTextView tvNameRank3, @NonNull AppCompatTextView tvPointRank1,
      @NonNull AppCompatTextView tvPointRank2, @NonNull AppCompatTextView tvPointRank3,
      @NonNull AppCompatImageView tvRank1, @NonNull AppCompatImageView tvRank2,
      @NonNull AppCompatImageView tvRank3, @NonNull AppCompatTextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivAvatarRank1 = ivAvatarRank1;
    this.ivAvatarRank2 = ivAvatarRank2;
    this.ivAvatarRank3 = ivAvatarRank3;
    this.ivPriceRank = ivPriceRank;
    this.layoutHeader = layoutHeader;
    this.layoutRankFirst = layoutRankFirst;
    this.loadingView = loadingView;
    this.recyclerViewRank = recyclerViewRank;
    this.toolbarFunction = toolbarFunction;
    this.tvNameRank1 = tvNameRank1;
    this.tvNameRank2 = tvNameRank2;
    this.tvNameRank3 = tvNameRank3;
    this.tvPointRank1 = tvPointRank1;
    this.tvPointRank2 = tvPointRank2;
    this.tvPointRank3 = tvPointRank3;
    this.tvRank1 = tvRank1;
    this.tvRank2 = tvRank2;
    this.tvRank3 = tvRank3;
    this.tvToolbarName = tvToolbarName;
  }

  /**
   * Returns the exact view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; with a null parent the inflater has no parent to
   * turn the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static DialogGameDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root rather than the parent, which
    // is the view bind must receive; attaching happens by hand just below.
    View root = inflater.inflate(AppResources.layout.dialog_game_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all twenty IDs below it.
   * ViewBindings.findChildViewById searches only the root's children and their descendants, never
   * the root itself. If a found view is of another class than the local variable, the assignment
   * throws a ClassCastException.
   */
  @NonNull
  public static DialogGameDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    // A break skips the return and falls to the throw, with id still set to the ID that failed.
    // For example, if both iv_avatar_rank_1 and tv_rank_3 are absent, the lookup stops at
    // iv_avatar_rank_1, and only that one is reported.
    missingId: {
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_avatar_rank_1;
      RoundedImageView ivAvatarRank1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank1 == null) {
        break missingId;
      }

      id = AppResources.id.iv_avatar_rank_2;
      RoundedImageView ivAvatarRank2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank2 == null) {
        break missingId;
      }

      id = AppResources.id.iv_avatar_rank_3;
      RoundedImageView ivAvatarRank3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRank3 == null) {
        break missingId;
      }

      id = AppResources.id.iv_price_rank;
      AppCompatImageView ivPriceRank = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceRank == null) {
        break missingId;
      }

      id = AppResources.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = AppResources.id.layout_rank_first;
      LinearLayout layoutRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankFirst == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingViewV5 loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view_rank;
      RecyclerView recyclerViewRank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRank == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_function;
      ConstraintLayout toolbarFunction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFunction == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_rank_1;
      AppCompatTextView tvNameRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRank1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_rank_2;
      AppCompatTextView tvNameRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRank2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_rank_3;
      AppCompatTextView tvNameRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRank3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_point_rank_1;
      AppCompatTextView tvPointRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRank1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_point_rank_2;
      AppCompatTextView tvPointRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRank2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_point_rank_3;
      AppCompatTextView tvPointRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPointRank3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank_1;
      AppCompatImageView tvRank1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank_2;
      AppCompatImageView tvRank2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2 == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank_3;
      AppCompatImageView tvRank3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3 == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even when
      // every child lookup succeeded.
      return new DialogGameDashboardBinding((ConstraintLayout) rootView, btnBack, ivAvatarRank1,
          ivAvatarRank2, ivAvatarRank3, ivPriceRank, layoutHeader, layoutRankFirst, loadingView,
          recyclerViewRank, toolbarFunction, tvNameRank1, tvNameRank2, tvNameRank3, tvPointRank1,
          tvPointRank2, tvPointRank3, tvRank1, tvRank2, tvRank3, tvToolbarName);
    }
    // Turns the numeric ID into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
