/*
 * Binds the holder_ls_friend_watch layout: a LinearLayout root with a RoundRelativeLayout content
 * area, a CircleImageView avatar, a TagGroup, two text views and a FrameLayout avatar container.
 * inflate creates the tree and forwards it to bind, and bind can also wrap an existing tree. bind
 * looks up the six IDs in order and returns a populated binding or throws with the resource name
 * of the first missing one.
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

public final class HolderLsFriendWatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout content;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final FrameLayout viewAvatar;

  private HolderLsFriendWatchBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout content, @NonNull CircleImageView ivAvatar,
      @NonNull TagGroup tagGroup, @NonNull TextView tvAvatar, @NonNull TextView tvSayHi,
      @NonNull FrameLayout viewAvatar) {
    this.rootView = rootView;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.tagGroup = tagGroup;
    this.tvAvatar = tvAvatar;
    this.tvSayHi = tvSayHi;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLsFriendWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLsFriendWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only by the explicit branch below, so it is never attached
    // twice; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.holder_ls_friend_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLsFriendWatchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID that was not found.
    int id;
    // Lookups stop at the first null result; for example, if tvAvatar and viewAvatar are both
    // absent, the message names tvAvatar because it is checked earlier.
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

      // This is the only ID here written as tag_group, unlike the camelCase IDs around it, so the
      // layout must use exactly that spelling or this lookup fails.
      id = AppResources.id.tag_group;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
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

      // The root is cast to LinearLayout only after every child lookup succeeds, so a wrong root
      // type shows up as ClassCastException rather than as a missing-view error.
      return new HolderLsFriendWatchBinding((LinearLayout) rootView, content, ivAvatar, tagGroup,
          tvAvatar, tvSayHi, viewAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into the resource's package:type/name form for the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
