/*
 * Binds the poll-detail add-vote item layout to typed view references. inflate loads the layout
 * and hands its root to bind, which looks up each required child by ID and builds a holder of
 * final references. bind throws if any child is absent. Callers read the public fields after
 * inflate or bind returns, and the class keeps no other state.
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
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemPollDetailAddVoteV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final RoundTextView pollLayout;

  /**
   * Same object as the root, held under the layout's own ID so callers can reach it without going
   * through getRoot.
   */
  @NonNull
  public final LinearLayout rootItemPollDetail;

  private ItemPollDetailAddVoteV2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull RoundTextView pollLayout,
      @NonNull LinearLayout rootItemPollDetail) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.pollLayout = pollLayout;
    this.rootItemPollDetail = rootItemPollDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollDetailAddVoteV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollDetailAddVoteV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent but always false, so the parent can supply layout parameters
    // without the view being attached; attaching happens below only on request, and parent must
    // then be non-null or addView fails.
    View root = inflater.inflate(AppResources.layout.item_poll_detail_add_vote_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollDetailAddVoteV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = AppResources.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = AppResources.id.pollLayout;
      RoundTextView pollLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; this cast throws ClassCastException even after
      // both children were found.
      LinearLayout rootItemPollDetail = (LinearLayout) rootView;

      return new ItemPollDetailAddVoteV2Binding((LinearLayout) rootView, ivAdd, pollLayout,
          rootItemPollDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
