/*
 * Binds one search-channel row. The inflate overloads build the view tree from its layout resource
 * and pass the root to bind. bind finds the live-state icon, the rounded avatar container, the
 * circular image and the name text by ID. The holder is created only when all four are found;
 * otherwise bind throws, naming the first ID it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;

public final class ItemSearchChannelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivStateLive;

  @NonNull
  public final RoundRelativeLayout layoutAvatar;

  @NonNull
  public final CircleImageView videoItem;

  @NonNull
  public final AppCompatTextView videoName;

  /**
   * Private, so each instance comes from bind after every lookup has returned a non-null view.
   */
  private ItemSearchChannelListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivStateLive, @NonNull RoundRelativeLayout layoutAvatar,
      @NonNull CircleImageView videoItem, @NonNull AppCompatTextView videoName) {
    this.rootView = rootView;
    this.ivStateLive = ivStateLive;
    this.layoutAvatar = layoutAvatar;
    this.videoItem = videoItem;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params, and
    // attaching is done separately so the returned view is the row root, not the parent.
    View root = inflater.inflate(AppResources.layout.item_search_channel_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchChannelListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = AppResources.id.iv_state_live;
      AppCompatImageView ivStateLive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStateLive == null) {
        break missingId;
      }

      id = AppResources.id.layout_avatar;
      RoundRelativeLayout layoutAvatar = (RoundRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = AppResources.id.video_item;
      CircleImageView videoItem = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoItem == null) {
        break missingId;
      }

      id = AppResources.id.video_name;
      AppCompatTextView videoName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ItemSearchChannelListBinding((RelativeLayout) rootView, ivStateLive, layoutAvatar,
          videoItem, videoName);
    }
    // Reached only through a break, with id left at the failed lookup. For example, if
    // layout_avatar is absent, ivStateLive was already found, video_item and video_name are never
    // searched, and the message names layout_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
