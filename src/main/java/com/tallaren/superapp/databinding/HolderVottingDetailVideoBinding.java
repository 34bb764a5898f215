/*
 * Gives typed access to the root and eight child views of the holder_votting_detail_video layout.
 * The views and their types match HolderVottingDetailPictureBinding; only the inflated layout
 * resource differs. inflate creates the view tree and calls bind, which resolves every child by
 * id. bind constructs the binding or throws if any child is absent.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderVottingDetailVideoBinding implements ViewBinding {
  /**
   * bind casts the given root to RoundLinearLayout, so a layout whose top element is another class
   * fails with ClassCastException.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * RoundedImageView from the makeramen library, looked up by the iv_item_vote id.
   */
  @NonNull
  public final RoundedImageView ivItemVote;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final LinearLayout layoutVote;

  @NonNull
  public final AppCompatTextView tvContentVote;

  @NonNull
  public final AppCompatTextView tvNumberVote;

  @NonNull
  public final RoundTextView tvRank;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundTextView tvVote;

  /**
   * Called from bind alone, after every reference has been checked.
   */
  private HolderVottingDetailVideoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundedImageView ivItemVote, @NonNull AppCompatImageView ivRank,
      @NonNull LinearLayout layoutVote, @NonNull AppCompatTextView tvContentVote,
      @NonNull AppCompatTextView tvNumberVote, @NonNull RoundTextView tvRank,
      @NonNull AppCompatTextView tvTitle, @NonNull RoundTextView tvVote) {
    this.rootView = rootView;
    this.ivItemVote = ivItemVote;
    this.ivRank = ivRank;
    this.layoutVote = layoutVote;
    this.tvContentVote = tvContentVote;
    this.tvNumberVote = tvNumberVote;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.tvVote = tvVote;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static HolderVottingDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment; the root has no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderVottingDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_votting_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderVottingDetailVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view in this
    // lookup order.
    missingId: {
      id = AppResources.id.iv_item_vote;
      // The search covers the descendants of rootView, not rootView itself.
      RoundedImageView ivItemVote = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVote == null) {
        break missingId;
      }

      id = AppResources.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = AppResources.id.layout_vote;
      LinearLayout layoutVote = ViewBindings.findChildViewById(rootView, id);
      if (layoutVote == null) {
        break missingId;
      }

      id = AppResources.id.tv_content_vote;
      AppCompatTextView tvContentVote = ViewBindings.findChildViewById(rootView, id);
      if (tvContentVote == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_vote;
      AppCompatTextView tvNumberVote = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberVote == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank;
      RoundTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_vote;
      RoundTextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // All eight lookups succeeded.
      return new HolderVottingDetailVideoBinding((RoundLinearLayout) rootView, ivItemVote, ivRank,
          layoutVote, tvContentVote, tvNumberVote, tvRank, tvTitle, tvVote);
    }
    // The resource name makes the failing view identifiable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
