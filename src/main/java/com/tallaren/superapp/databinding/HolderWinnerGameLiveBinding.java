/*
 * Gives typed access to a RelativeLayout root and its child views in the holder_winner_game_live
 * layout. inflate builds that layout and hands the root to bind. bind finds five children by id
 * and takes layoutRoot from the root itself. The binding is built only if every child is present;
 * otherwise bind throws naming the missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderWinnerGameLiveBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; it is the same object as the public layoutRoot field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView from the hdodenhof library, found by the iv_avatar id.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReward;

  /**
   * Only bind calls this; each argument has already been found or, for layoutRoot, taken from the
   * root.
   */
  private HolderWinnerGameLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull FrameLayout layoutAvatar,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvAvatar, @NonNull TextView tvName,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutRoot = layoutRoot;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderWinnerGameLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderWinnerGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches on request and needs a
    // non-null parent then.
    View root = inflater.inflate(AppResources.layout.holder_winner_game_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderWinnerGameLiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // id is set before each search, so a break reports the first view that is missing in this
    // order.
    missingId: {
      id = AppResources.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so layoutRoot is taken from rootView by
      // cast and no id lookup is done for it.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_reward;
      // A null result breaks out, and reward text is still checked last.
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Reached only when all five searched views were found.
      return new HolderWinnerGameLiveBinding((RelativeLayout) rootView, ivAvatar, layoutAvatar,
          layoutRoot, tvAvatar, tvName, tvReward);
    }
    // The missing view's numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
