/*
 * Binds the typing-item layout: a LinearLayout root with one AppCompatImageView icon and one
 * TextView title. inflate builds the tree and bind finds both children by id. The result is either
 * a binding of those two references or a NullPointerException naming the absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderTypingItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView holderTypingItemIcon;

  public final TextView holderTypingItemTitle;

  /**
   * Reached only from bind, once both children have been found.
   */
  private HolderTypingItemBinding(LinearLayout rootView,
      AppCompatImageView holderTypingItemIcon,
      TextView holderTypingItemTitle) {
    this.rootView = rootView;
    this.holderTypingItemIcon = holderTypingItemIcon;
    this.holderTypingItemTitle = holderTypingItemTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attachment.
   */
  public static HolderTypingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching and then added only when attachToParent is true,
   * which requires a non-null parent.
   */
  public static HolderTypingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_typing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderTypingItemBinding bind(View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The icon is checked before the title, so if both are absent the icon id is reported.
    missingId: {
      id = AppResources.id.holder_typing_item_icon;
      AppCompatImageView holderTypingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (holderTypingItemIcon == null) {
        break missingId;
      }

      id = AppResources.id.holder_typing_item_title;
      TextView holderTypingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTypingItemTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new HolderTypingItemBinding((LinearLayout) rootView, holderTypingItemIcon,
          holderTypingItemTitle);
    }
    // id holds the id whose lookup returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
