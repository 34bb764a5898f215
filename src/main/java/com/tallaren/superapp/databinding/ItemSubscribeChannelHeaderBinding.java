/*
 * Binds the item_subscribe_channel_header layout to typed references: a RecyclerView, two
 * TextViews and a TextDrawableView under a LinearLayout root. Either inflate overload builds the
 * view tree from that layout resource and then passes its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. It finds each child by id and builds the binding. All
 * fields are set once in the private constructor, so a binding always refers to the one tree it
 * was built from.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class ItemSubscribeChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  @NonNull
  public final TextView tvChannelsTitle;

  @NonNull
  public final TextDrawableView tvSeeAll;

  @NonNull
  public final TextView tvVideosTitle;

  private ItemSubscribeChannelHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView channelsRecyclerView, @NonNull TextView tvChannelsTitle,
      @NonNull TextDrawableView tvSeeAll, @NonNull TextView tvVideosTitle) {
    this.rootView = rootView;
    this.channelsRecyclerView = channelsRecyclerView;
    this.tvChannelsTitle = tvChannelsTitle;
    this.tvSeeAll = tvSeeAll;
    this.tvVideosTitle = tvVideosTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params, and attaching is
    // left to the check below. A true attachToParent requires a non-null parent, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(AppResources.layout.item_subscribe_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeChannelHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.channels_recycler_view;
      RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_channels_title;
      TextView tvChannelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelsTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_see_all;
      TextDrawableView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = AppResources.id.tv_videos_title;
      TextView tvVideosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideosTitle == null) {
        break missingId;
      }

      // bind accepts any View, so this cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemSubscribeChannelHeaderBinding((LinearLayout) rootView, channelsRecyclerView,
          tvChannelsTitle, tvSeeAll, tvVideosTitle);
    }
    // This is reached only through a break, with id holding the first id whose lookup returned
    // null. getResourceName turns that id into the full package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
