/*
 * Maps the dialog_sc_bottom_sheet_cskh layout onto typed fields: three TextViews (btnCall,
 * btnCallVideo, btnChat) and three ImageViews (imvCall, imvChat, imvVideoCall), under a
 * LinearLayout root. Both inflate overloads produce a detached root and pass it to bind. bind
 * looks up the six views by ID, stops at the first one missing, and only when all are found calls
 * the private constructor. Every instance therefore has all fields set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogScBottomSheetCskhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final TextView btnCallVideo;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final ImageView imvCall;

  @NonNull
  public final ImageView imvChat;

  @NonNull
  public final ImageView imvVideoCall;

  private DialogScBottomSheetCskhBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCall, @NonNull TextView btnCallVideo, @NonNull TextView btnChat,
      @NonNull ImageView imvCall, @NonNull ImageView imvChat, @NonNull ImageView imvVideoCall) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnCallVideo = btnCallVideo;
    this.btnChat = btnChat;
    this.imvCall = imvCall;
    this.imvChat = imvChat;
    this.imvVideoCall = imvVideoCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScBottomSheetCskhBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false); the caller gets an unattached root and must
    // place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScBottomSheetCskhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, when requested. This keeps the
    // value passed to bind equal to the layout's own root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.dialog_sc_bottom_sheet_cskh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScBottomSheetCskhBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run over the root's descendants in the order btnCall, btnCallVideo, btnChat,
    // imvCall, imvChat, imvVideoCall. If btnChat is absent, id equals btnChat when the block is
    // left, and the three image views are not looked up.
    missingId: {
      id = AppResources.id.btnCall;
      // These buttons are bound as plain TextViews, so any TextView subclass under this ID passes
      // the cast.
      TextView btnCall = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = AppResources.id.btnCallVideo;
      TextView btnCallVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCallVideo == null) {
        break missingId;
      }

      id = AppResources.id.btnChat;
      TextView btnChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = AppResources.id.imvCall;
      ImageView imvCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvCall == null) {
        break missingId;
      }

      id = AppResources.id.imvChat;
      ImageView imvChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvChat == null) {
        break missingId;
      }

      id = AppResources.id.imvVideoCall;
      ImageView imvVideoCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvVideoCall == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The root cast still throws
      // ClassCastException if the top element is not a LinearLayout.
      return new DialogScBottomSheetCskhBinding((LinearLayout) rootView, btnCall, btnCallVideo,
          btnChat, imvCall, imvChat, imvVideoCall);
    }
    // The message uses the resource's package:id/entry name taken from id rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
