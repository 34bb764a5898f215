/*
 * Holds typed references to the views of item_holder_message_song: a RelativeLayout root with a
 * rounded avatar image and two EllipsisTextView texts. inflate builds the view tree, and bind
 * looks up the three children by id in order. bind returns a holder when all are present;
 * otherwise it throws a NullPointerException with the resource name of the first missing id. The
 * view under each EllipsisTextView id must be of that class, or the typed assignment fails with
 * ClassCastException.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHolderMessageSongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView messageShareMusicSendAvatar;

  @NonNull
  public final EllipsisTextView messageShareMusicSendSongName;

  @NonNull
  public final EllipsisTextView messageShareMusicSendSongSinger;

  private ItemHolderMessageSongBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView messageShareMusicSendAvatar,
      @NonNull EllipsisTextView messageShareMusicSendSongName,
      @NonNull EllipsisTextView messageShareMusicSendSongSinger) {
    this.rootView = rootView;
    this.messageShareMusicSendAvatar = messageShareMusicSendAvatar;
    this.messageShareMusicSendSongName = messageShareMusicSendSongName;
    this.messageShareMusicSendSongSinger = messageShareMusicSendSongSinger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHolderMessageSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHolderMessageSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. When attachToParent is true, addView appends the root to
    // parent, so a null parent combined with attachToParent true throws.
    View root = inflater.inflate(AppResources.layout.item_holder_message_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHolderMessageSongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // The avatar is checked first. If it is missing, neither text view is searched and the error
      // names message_share_music_send_avatar.
      id = AppResources.id.message_share_music_send_avatar;
      RoundedImageView messageShareMusicSendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageShareMusicSendAvatar == null) {
        break missingId;
      }

      id = AppResources.id.message_share_music_send_song_name;
      EllipsisTextView messageShareMusicSendSongName = ViewBindings.findChildViewById(rootView, id);
      if (messageShareMusicSendSongName == null) {
        break missingId;
      }

      id = AppResources.id.message_share_music_send_song_singer;
      EllipsisTextView messageShareMusicSendSongSinger = ViewBindings.findChildViewById(rootView, id);
      if (messageShareMusicSendSongSinger == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast expects the layout's root
      // element to be a RelativeLayout.
      return new ItemHolderMessageSongBinding((RelativeLayout) rootView,
          messageShareMusicSendAvatar, messageShareMusicSendSongName, messageShareMusicSendSongSinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
