/*
 * Binds the item_avatar_bubble_send layout, whose top view is a FrameLayout, to typed final
 * fields. The inflate overloads inflate the layout and delegate to bind. bind takes the root as
 * layoutAvatarSend, finds an avatar CircleImageView and a TextView by ID, and throws if either is
 * absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAvatarBubbleSendBinding implements ViewBinding {
  /**
   * Same object as layoutAvatarSend, and returned by getRoot for callers that use the binding
   * through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutAvatarSend;

  @NonNull
  public final CircleImageView messageRowSendAvatar;

  @NonNull
  public final TextView messageRowSendAvatarText;

  private ItemAvatarBubbleSendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutAvatarSend, @NonNull CircleImageView messageRowSendAvatar,
      @NonNull TextView messageRowSendAvatarText) {
    this.rootView = rootView;
    this.layoutAvatarSend = layoutAvatarSend;
    this.messageRowSendAvatar = messageRowSendAvatar;
    this.messageRowSendAvatarText = messageRowSendAvatarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBubbleSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBubbleSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is set, the next lines attach the root
    // themselves, so bind always receives the layout's top view.
    View root = inflater.inflate(AppResources.layout.item_avatar_bubble_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBubbleSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root needs no null check, but a top view of another type throws
      // ClassCastException here.
      FrameLayout layoutAvatarSend = (FrameLayout) rootView;
      id = AppResources.id.message_row_send_avatar;
      CircleImageView messageRowSendAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageRowSendAvatar == null) {
        break missingId;
      }

      // Reached only if the avatar image was found; id is overwritten so that a failure here
      // reports this ID instead.
      id = AppResources.id.message_row_send_avatar_text;
      TextView messageRowSendAvatarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageRowSendAvatarText == null) {
        break missingId;
      }

      return new ItemAvatarBubbleSendBinding((FrameLayout) rootView, layoutAvatarSend,
          messageRowSendAvatar, messageRowSendAvatarText);
    }
    // id holds whichever lookup broke out of the block, and the NullPointerException message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
