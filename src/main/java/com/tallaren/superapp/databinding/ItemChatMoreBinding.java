/*
 * Wraps the item_chat_more layout so callers get typed references to its RelativeLayout root and
 * three child views: an arrow image, an avatar frame and a number text view. Both inflate
 * overloads end in bind. bind resolves each child by id and fails fast with a NullPointerException
 * that names the first id it cannot find, so a binding never has a null field once it is built.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemChatMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same view as rootView, exposed under a public name; bind gets it by casting the
   * root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout createChatHeaderChatMore;

  @NonNull
  public final AppCompatImageView createChatHeaderChatMoreArrowIcon;

  @NonNull
  public final FrameLayout createChatHeaderChatMoreAvatarFrame;

  @NonNull
  public final TextView createChatHeaderChatMoreNumber;

  private ItemChatMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout createChatHeaderChatMore,
      @NonNull AppCompatImageView createChatHeaderChatMoreArrowIcon,
      @NonNull FrameLayout createChatHeaderChatMoreAvatarFrame,
      @NonNull TextView createChatHeaderChatMoreNumber) {
    this.rootView = rootView;
    this.createChatHeaderChatMore = createChatHeaderChatMore;
    this.createChatHeaderChatMoreArrowIcon = createChatHeaderChatMoreArrowIcon;
    this.createChatHeaderChatMoreAvatarFrame = createChatHeaderChatMoreAvatarFrame;
    this.createChatHeaderChatMoreNumber = createChatHeaderChatMoreNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachToRoot stays
    // false so inflate returns the item root itself, not the parent. Attaching is then done by
    // hand, and passing true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMoreBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the given view, so the root is taken by
      // cast; a root of another type throws ClassCastException here.
      RelativeLayout createChatHeaderChatMore = (RelativeLayout) rootView;

      id = AppResources.id.create_chat_header_chat_more_arrow_icon;
      AppCompatImageView createChatHeaderChatMoreArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (createChatHeaderChatMoreArrowIcon == null) {
        break missingId;
      }

      id = AppResources.id.create_chat_header_chat_more_avatar_frame;
      FrameLayout createChatHeaderChatMoreAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (createChatHeaderChatMoreAvatarFrame == null) {
        break missingId;
      }

      id = AppResources.id.create_chat_header_chat_more_number;
      TextView createChatHeaderChatMoreNumber = ViewBindings.findChildViewById(rootView, id);
      if (createChatHeaderChatMoreNumber == null) {
        break missingId;
      }

      return new ItemChatMoreBinding((RelativeLayout) rootView, createChatHeaderChatMore,
          createChatHeaderChatMoreArrowIcon, createChatHeaderChatMoreAvatarFrame,
          createChatHeaderChatMoreNumber);
    }
    // Reached only through a break, while id still holds the lookup that returned null;
    // getResourceName turns it into a "package:type/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
