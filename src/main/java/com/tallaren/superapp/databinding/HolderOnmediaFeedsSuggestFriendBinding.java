/*
 * Binds the holder_onmedia_suggest_friend layout: a LinearLayout root holding a divider View, a
 * RecyclerView and an AppCompatTextView. Callers either go through inflate or pass an already
 * inflated view straight to bind. In both cases the binding is built only once all three views are
 * found by ID, in the order divider, list, title.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderOnmediaFeedsSuggestFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layoutFakeDivider;

  /**
   * bind only finds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView scrollListFriend;

  @NonNull
  public final AppCompatTextView tvwTitleSuggestFriend;

  private HolderOnmediaFeedsSuggestFriendBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutFakeDivider, @NonNull RecyclerView scrollListFriend,
      @NonNull AppCompatTextView tvwTitleSuggestFriend) {
    this.rootView = rootView;
    this.layoutFakeDivider = layoutFakeDivider;
    this.scrollListFriend = scrollListFriend;
    this.tvwTitleSuggestFriend = tvwTitleSuggestFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOnmediaFeedsSuggestFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnmediaFeedsSuggestFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for its layout parameters. Attachment, when asked for,
    // happens through addView before binding.
    View root = inflater.inflate(AppResources.layout.holder_onmedia_feeds_suggest_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOnmediaFeedsSuggestFriendBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Lookups follow this order, so if both the divider and the list are absent, the message
      // names layout_fake_divider.
      id = AppResources.id.layout_fake_divider;
      View layoutFakeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeDivider == null) {
        break missingId;
      }

      id = AppResources.id.scroll_list_friend;
      RecyclerView scrollListFriend = ViewBindings.findChildViewById(rootView, id);
      if (scrollListFriend == null) {
        break missingId;
      }

      id = AppResources.id.tvw_title_suggest_friend;
      AppCompatTextView tvwTitleSuggestFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleSuggestFriend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, after all
      // three lookups have succeeded.
      return new HolderOnmediaFeedsSuggestFriendBinding((LinearLayout) rootView, layoutFakeDivider,
          scrollListFriend, tvwTitleSuggestFriend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
