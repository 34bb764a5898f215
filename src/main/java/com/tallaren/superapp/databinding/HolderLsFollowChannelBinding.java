/*
 * Binds the holder_ls_follow_channel layout, which has a LinearLayout root, a RoundRelativeLayout
 * content area, two CircleImageView images, a TagGroup, a text view and a FrameLayout avatar
 * container. inflate builds the tree and passes it to bind, and bind can also be used on a tree
 * inflated elsewhere. bind resolves the six children in a fixed order and builds the binding only
 * if every one is found; otherwise it throws with the resource name of the first missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.androidtagview.TagGroup;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;

public final class HolderLsFollowChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout content;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivThreadInfo;

  @NonNull
  public final TagGroup tagFollowChannel;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final FrameLayout viewAvatar;

  private HolderLsFollowChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout content, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivThreadInfo, @NonNull TagGroup tagFollowChannel,
      @NonNull TextView tvSayHi, @NonNull FrameLayout viewAvatar) {
    this.rootView = rootView;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivThreadInfo = ivThreadInfo;
    this.tagFollowChannel = tagFollowChannel;
    this.tvSayHi = tvSayHi;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLsFollowChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLsFollowChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params, but attaching happens only through the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_ls_follow_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLsFollowChannelBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID that was not found.
    int id;
    // Each step stores its ID in id before the lookup, so a break at any point leaves the failing
    // ID ready for getResourceName; content is checked first and viewAvatar last.
    missingId: {
      id = AppResources.id.content;
      RoundRelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivThreadInfo;
      CircleImageView ivThreadInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivThreadInfo == null) {
        break missingId;
      }

      id = AppResources.id.tagFollowChannel;
      // findChildViewById returns whatever type the assignment expects, so a view of another class
      // under tagFollowChannel throws ClassCastException here rather than reaching the missing-ID
      // branch.
      TagGroup tagFollowChannel = ViewBindings.findChildViewById(rootView, id);
      if (tagFollowChannel == null) {
        break missingId;
      }

      id = AppResources.id.tvSayHi;
      TextView tvSayHi = ViewBindings.findChildViewById(rootView, id);
      if (tvSayHi == null) {
        break missingId;
      }

      id = AppResources.id.viewAvatar;
      FrameLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // All six children passed their null checks; the root cast still throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new HolderLsFollowChannelBinding((LinearLayout) rootView, content, ivAvatar,
          ivThreadInfo, tagFollowChannel, tvSayHi, viewAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, such as
    // package:id/tvSayHi, of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
