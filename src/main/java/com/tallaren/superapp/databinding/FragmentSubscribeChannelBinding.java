/*
 * Binds a layout with a LinearLayout root and seven required child views: two image views, a
 * RecyclerView, a SwipeRefreshLayout, a LinearLayout, a plain View and a text view. The two
 * inflate overloads build the tree and hand its root to bind, which resolves the seven ids in
 * order and throws on the first absent one. It exposes no separate root field, so the top-level
 * view is reached only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentSubscribeChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonFixed;

  @NonNull
  public final RecyclerView channelSubscribeRecyclerView;

  /**
   * Bound separately from the list; the binding sets no refresh listener, so the caller must
   * connect the refresh gesture to reloading the list.
   */
  @NonNull
  public final SwipeRefreshLayout channelSubscribeSwipeRefreshLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Found directly as a LinearLayout, unlike FragmentStrangerV5Binding, where the same id name is
   * wrapped in a nested binding.
   */
  @NonNull
  public final LinearLayout layoutActionBar;

  /**
   * Typed as plain View, so whatever view class sits under the id line binds without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSubscribeChannelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonFixed,
      @NonNull RecyclerView channelSubscribeRecyclerView,
      @NonNull SwipeRefreshLayout channelSubscribeSwipeRefreshLayout,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutActionBar,
      @NonNull View line, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonFixed = buttonFixed;
    this.channelSubscribeRecyclerView = channelSubscribeRecyclerView;
    this.channelSubscribeSwipeRefreshLayout = channelSubscribeSwipeRefreshLayout;
    this.ivBack = ivBack;
    this.layoutActionBar = layoutActionBar;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; when attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_subscribe_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribeChannelBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id naming the lookup that found nothing.
    missingId: {
      id = R.id.button_fixed;
      AppCompatImageView buttonFixed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFixed == null) {
        break missingId;
      }

      id = R.id.channel_subscribe_recycler_view;
      RecyclerView channelSubscribeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelSubscribeRecyclerView == null) {
        break missingId;
      }

      id = R.id.channel_subscribe_swipe_refresh_layout;
      SwipeRefreshLayout channelSubscribeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelSubscribeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      LinearLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a LinearLayout, even though
      // all seven views were found.
      return new FragmentSubscribeChannelBinding((LinearLayout) rootView, buttonFixed,
          channelSubscribeRecyclerView, channelSubscribeSwipeRefreshLayout, ivBack, layoutActionBar,
          line, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
