/*
 * Binds the poll-detail vote item layout, a LinearLayout holding a checkbox image and a
 * PollLayout, to typed references. The one-argument inflate delegates with no parent to the
 * three-argument one, which inflates the layout and passes its root to bind. bind resolves each
 * child by ID and either returns a holder of final fields or throws naming the missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.PollLayout;

public final class ItemPollDetailVoteV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheckbox;

  @NonNull
  public final PollLayout pollLayout;

  /**
   * Refers to the same view as rootView; it comes from the cast at the end of bind.
   */
  @NonNull
  public final LinearLayout rootItemPollDetail;

  private ItemPollDetailVoteV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheckbox, @NonNull PollLayout pollLayout,
      @NonNull LinearLayout rootItemPollDetail) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.pollLayout = pollLayout;
    this.rootItemPollDetail = rootItemPollDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollDetailVoteV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollDetailVoteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so a given parent only supplies layout
    // params; a true flag with a null parent makes addView throw.
    View root = inflater.inflate(AppResources.layout.item_poll_detail_vote_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollDetailVoteV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so when both children are missing only iv_checkbox is
      // reported.
      id = AppResources.id.iv_checkbox;
      AppCompatImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = AppResources.id.pollLayout;
      PollLayout pollLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollLayout == null) {
        break missingId;
      }

      LinearLayout rootItemPollDetail = (LinearLayout) rootView;

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new ItemPollDetailVoteV2Binding((LinearLayout) rootView, ivCheckbox, pollLayout,
          rootItemPollDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
