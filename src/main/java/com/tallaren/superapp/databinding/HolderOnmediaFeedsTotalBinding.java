/*
 * Binds the holder_onmedia_feeds_total layout. Alongside the feed, divider and feed LinearLayout
 * views, it adds a user-state RelativeLayout with two TextViews. bind walks seven IDs in a fixed
 * order and stops at the first that is absent. Only when all seven resolve does it call the
 * private constructor, so every public field is non-null. Both inflate overloads lead to bind, and
 * getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderOnmediaFeedsTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout feed;

  @NonNull
  public final View layoutDividerComment;

  @NonNull
  public final View layoutFakeDivider;

  @NonNull
  public final LinearLayout layoutFeed;

  /**
   * layoutUserState, tvwUserState and tvwUserStateAction are each found separately from the root,
   * so bind does not require the TextViews to sit inside layoutUserState.
   */
  @NonNull
  public final RelativeLayout layoutUserState;

  @NonNull
  public final TextView tvwUserState;

  @NonNull
  public final TextView tvwUserStateAction;

  private HolderOnmediaFeedsTotalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout feed, @NonNull View layoutDividerComment,
      @NonNull View layoutFakeDivider, @NonNull LinearLayout layoutFeed,
      @NonNull RelativeLayout layoutUserState, @NonNull TextView tvwUserState,
      @NonNull TextView tvwUserStateAction) {
    this.rootView = rootView;
    this.feed = feed;
    this.layoutDividerComment = layoutDividerComment;
    this.layoutFakeDivider = layoutFakeDivider;
    this.layoutFeed = layoutFeed;
    this.layoutUserState = layoutUserState;
    this.tvwUserState = tvwUserState;
    this.tvwUserStateAction = tvwUserStateAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOnmediaFeedsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnmediaFeedsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout root itself, which
    // bind needs. With true and a non-null parent, the inflater would return the parent instead.
    View root = inflater.inflate(AppResources.layout.holder_onmedia_feeds_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOnmediaFeedsTotalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = AppResources.id.feed;
      RelativeLayout feed = ViewBindings.findChildViewById(rootView, id);
      if (feed == null) {
        break missingId;
      }

      id = AppResources.id.layout_divider_comment;
      View layoutDividerComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDividerComment == null) {
        break missingId;
      }

      id = AppResources.id.layout_fake_divider;
      View layoutFakeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeDivider == null) {
        break missingId;
      }

      id = AppResources.id.layout_feed;
      LinearLayout layoutFeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeed == null) {
        break missingId;
      }

      // Example: a layout missing tvw_user_state gets this far only after the first five lookups
      // succeed. It then breaks with id set to tvw_user_state, so the action TextView is never
      // checked.
      id = AppResources.id.layout_user_state;
      RelativeLayout layoutUserState = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserState == null) {
        break missingId;
      }

      id = AppResources.id.tvw_user_state;
      TextView tvwUserState = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserState == null) {
        break missingId;
      }

      id = AppResources.id.tvw_user_state_action;
      TextView tvwUserStateAction = ViewBindings.findChildViewById(rootView, id);
      if (tvwUserStateAction == null) {
        break missingId;
      }

      return new HolderOnmediaFeedsTotalBinding((LinearLayout) rootView, feed,
          layoutDividerComment, layoutFakeDivider, layoutFeed, layoutUserState, tvwUserState,
          tvwUserStateAction);
    }
    // Builds the message from the ID's resource name and then throws, so callers never get a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
