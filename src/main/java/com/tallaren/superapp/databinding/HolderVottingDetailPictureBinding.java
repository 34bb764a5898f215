/*
 * Gives typed access to the root and eight child views of the holder_votting_detail_picture
 * layout. Both inflate overloads inflate that layout and delegate to bind. bind finds each child
 * by id and builds the binding only when all of them exist; otherwise it throws. Fields are final,
 * so a binding always refers to the views it was built from.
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

public final class HolderVottingDetailPictureBinding implements ViewBinding {
  /**
   * Private root. It is typed RoundLinearLayout because bind casts the view it receives, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Image view from the makeramen RoundedImageView library, found by the iv_item_vote id.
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
   * Private so that instances come only from bind, which guarantees none of these references is
   * null.
   */
  private HolderVottingDetailPictureBinding(@NonNull RoundLinearLayout rootView,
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

  /**
   * Returns the root with its concrete type rather than plain View.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderVottingDetailPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderVottingDetailPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. addView below attaches it only on request and needs parent to be
    // non-null in that case.
    View root = inflater.inflate(AppResources.layout.holder_votting_detail_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderVottingDetailPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // The labeled block works like a single exit for failure: each break jumps past the return to
    // the exception code, with id still set to the view that failed.
    missingId: {
      id = AppResources.id.iv_item_vote;
      // Returns null if no descendant of rootView has this id, and the block is left at once.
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

      // Only reached after all eight views were found.
      return new HolderVottingDetailPictureBinding((RoundLinearLayout) rootView, ivItemVote, ivRank,
          layoutVote, tvContentVote, tvNumberVote, tvRank, tvTitle, tvVote);
    }
    // The message carries the readable resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that handles a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
