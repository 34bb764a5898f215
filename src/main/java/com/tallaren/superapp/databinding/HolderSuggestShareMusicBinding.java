/*
 * Wraps one inflated message-row layout and exposes its ten required child views as final fields,
 * so a holder can fill them without looking them up again. Both inflate overloads end in bind, and
 * callers can also pass an already inflated view to bind directly. bind finds each child by id,
 * stops at the first one that is absent, and only reaches the private constructor when all ten
 * were found. The root must be a RelativeLayout, because bind casts it to that type and getRoot
 * returns it as that type.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderSuggestShareMusicBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; every public field below is a view
   * found beneath it.
   */
  private final RelativeLayout rootView;

  public final FrameLayout layoutAvatarSend;

  public final RelativeLayout messageDetailContentLayout;

  public final RoundLinearLayout messageReceivedBorderBgr;

  public final CircleImageView messageRowSendAvatar;

  public final TextView messageRowSendAvatarText;

  public final LinearLayout messageSeparatorLayout;

  public final RoundedImageView messageSuggestShareMusicAvatar;

  public final EllipsisTextView messageSuggestShareMusicSongName;

  public final EllipsisTextView messageSuggestShareMusicSongSinger;

  public final TextView messageSuggestShareMusicTitle;

  /**
   * Called only from bind after every lookup returned non-null, so the NonNull annotations hold
   * for all fields.
   */
  private HolderSuggestShareMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutAvatarSend, @NonNull RelativeLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr, @NonNull CircleImageView messageRowSendAvatar,
      @NonNull TextView messageRowSendAvatarText, @NonNull LinearLayout messageSeparatorLayout,
      @NonNull RoundedImageView messageSuggestShareMusicAvatar,
      @NonNull EllipsisTextView messageSuggestShareMusicSongName,
      @NonNull EllipsisTextView messageSuggestShareMusicSongSinger,
      @NonNull TextView messageSuggestShareMusicTitle) {
    this.rootView = rootView;
    this.layoutAvatarSend = layoutAvatarSend;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageRowSendAvatar = messageRowSendAvatar;
    this.messageRowSendAvatarText = messageRowSendAvatarText;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSuggestShareMusicAvatar = messageSuggestShareMusicAvatar;
    this.messageSuggestShareMusicSongName = messageSuggestShareMusicSongName;
    this.messageSuggestShareMusicSongSinger = messageSuggestShareMusicSongSinger;
    this.messageSuggestShareMusicTitle = messageSuggestShareMusicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSuggestShareMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSuggestShareMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the parent
    // without adding the view, so attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.holder_suggest_share_music, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSuggestShareMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id being tried, and the lookups run in a fixed order, so views after the
    // first missing one are never searched. For example, if only message_row_send_avatar is
    // absent, the four checks before it pass and the block breaks with that id, so the song views
    // are not looked up.
    missingId: {
      id = R.id.layout_avatar_send;
      FrameLayout layoutAvatarSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatarSend == null) {
        break missingId;
      }

      id = R.id.message_detail_content_layout;
      RelativeLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.message_received_border_bgr;
      RoundLinearLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = R.id.message_row_send_avatar;
      CircleImageView messageRowSendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageRowSendAvatar == null) {
        break missingId;
      }

      id = R.id.message_row_send_avatar_text;
      TextView messageRowSendAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (messageRowSendAvatarText == null) {
        break missingId;
      }

      id = R.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.message_suggest_share_music_avatar;
      RoundedImageView messageSuggestShareMusicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageSuggestShareMusicAvatar == null) {
        break missingId;
      }

      id = R.id.message_suggest_share_music_song_name;
      EllipsisTextView messageSuggestShareMusicSongName = ViewBindings.findChildViewById(rootView, id);
      if (messageSuggestShareMusicSongName == null) {
        break missingId;
      }

      id = R.id.message_suggest_share_music_song_singer;
      EllipsisTextView messageSuggestShareMusicSongSinger = ViewBindings.findChildViewById(rootView, id);
      if (messageSuggestShareMusicSongSinger == null) {
        break missingId;
      }

      id = R.id.message_suggest_share_music_title;
      TextView messageSuggestShareMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSuggestShareMusicTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten children were found, so a root that is not a
      // RelativeLayout raises ClassCastException here, not the missing-view exception.
      return new HolderSuggestShareMusicBinding((RelativeLayout) rootView, layoutAvatarSend,
          messageDetailContentLayout, messageReceivedBorderBgr, messageRowSendAvatar,
          messageRowSendAvatarText, messageSeparatorLayout, messageSuggestShareMusicAvatar,
          messageSuggestShareMusicSongName, messageSuggestShareMusicSongSinger,
          messageSuggestShareMusicTitle);
    }
    // Reached only through a break, so id is the id of the missing view, and getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
