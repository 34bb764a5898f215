/*
 * Binds the item_contact_with_action_header layout: a LinearLayout root containing a
 * RelativeLayout and two image views. inflate builds the tree and bind resolves the three children
 * by id. bind returns a binding only when all three are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemContactWithActionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by id, so it is a different view from the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout createChatHeaderCall;

  @NonNull
  public final AppCompatImageView ivCreateCall;

  @NonNull
  public final AppCompatImageView ivCreateCallAction;

  private ItemContactWithActionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout createChatHeaderCall, @NonNull AppCompatImageView ivCreateCall,
      @NonNull AppCompatImageView ivCreateCallAction) {
    this.rootView = rootView;
    this.createChatHeaderCall = createChatHeaderCall;
    this.ivCreateCall = ivCreateCall;
    this.ivCreateCallAction = ivCreateCallAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which the caller must add to a container when inflate was
    // called without attaching.
    return rootView;
  }

  @NonNull
  public static ItemContactWithActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactWithActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root rather than the parent;
    // attaching happens below only on request.
    View root = inflater.inflate(AppResources.layout.item_contact_with_action_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactWithActionHeaderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.create_chat_header_call;
      RelativeLayout createChatHeaderCall = ViewBindings.findChildViewById(rootView, id);
      if (createChatHeaderCall == null) {
        break missingId;
      }

      // ivCreateCall and ivCreateCallAction are separate ids; each must match an
      // AppCompatImageView or subclass, or the assignment throws ClassCastException.
      id = AppResources.id.ivCreateCall;
      AppCompatImageView ivCreateCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCall == null) {
        break missingId;
      }

      id = AppResources.id.ivCreateCallAction;
      AppCompatImageView ivCreateCallAction = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateCallAction == null) {
        break missingId;
      }

      return new ItemContactWithActionHeaderBinding((LinearLayout) rootView, createChatHeaderCall,
          ivCreateCall, ivCreateCallAction);
    }
    // Example: if ivCreateCallAction is missing, the first two lookups succeed, id holds its value
    // and the message ends with ":id/ivCreateCallAction".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
