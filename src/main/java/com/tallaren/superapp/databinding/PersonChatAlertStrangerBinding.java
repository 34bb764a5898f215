/*
 * Gives typed access to the stranger-alert chat bar, whose root is a LinearLayout. inflate creates
 * the layout, and bind finds the block container, its label and the chat container by id, in that
 * order. The binding is built only when all three exist; otherwise the first missing one is named
 * in a NullPointerException.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class PersonChatAlertStrangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBarAlertStrangerBlock;

  @NonNull
  public final TextView chatBarAlertStrangerBlockLabel;

  @NonNull
  public final LinearLayout chatBarAlertStrangerChat;

  private PersonChatAlertStrangerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBarAlertStrangerBlock,
      @NonNull TextView chatBarAlertStrangerBlockLabel,
      @NonNull LinearLayout chatBarAlertStrangerChat) {
    this.rootView = rootView;
    this.chatBarAlertStrangerBlock = chatBarAlertStrangerBlock;
    this.chatBarAlertStrangerBlockLabel = chatBarAlertStrangerBlockLabel;
    this.chatBarAlertStrangerChat = chatBarAlertStrangerChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonChatAlertStrangerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonChatAlertStrangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the layout root reaches bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(AppResources.layout.person_chat_alert_stranger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonChatAlertStrangerBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the code after this block report the view that was
    // absent. For example, a missing label leaves id on chat_bar_alert_stranger_block_label, and
    // the chat container is never looked up.
    missingId: {
      id = AppResources.id.chat_bar_alert_stranger_block;
      LinearLayout chatBarAlertStrangerBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBarAlertStrangerBlock == null) {
        break missingId;
      }

      id = AppResources.id.chat_bar_alert_stranger_block_label;
      TextView chatBarAlertStrangerBlockLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatBarAlertStrangerBlockLabel == null) {
        break missingId;
      }

      id = AppResources.id.chat_bar_alert_stranger_chat;
      LinearLayout chatBarAlertStrangerChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBarAlertStrangerChat == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PersonChatAlertStrangerBinding((LinearLayout) rootView, chatBarAlertStrangerBlock,
          chatBarAlertStrangerBlockLabel, chatBarAlertStrangerChat);
    }
    // The numeric id becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
