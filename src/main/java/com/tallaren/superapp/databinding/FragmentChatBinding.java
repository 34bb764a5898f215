/*
 * Binds the fragment_chat layout to two views, btn_create_message and fragment_container, under a
 * ConstraintLayout root. inflate always routes the new tree through bind, which throws a
 * NullPointerException naming the first missing id. Otherwise bind returns a binding with both
 * final fields non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCreateMessage;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnCreateMessage, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.btnCreateMessage = btnCreateMessage;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If btn_create_message is missing, the break fires before fragment_container is searched, so
    // id and the message name btn_create_message.
    missingId: {
      id = AppResources.id.btn_create_message;
      CardView btnCreateMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateMessage == null) {
        break missingId;
      }

      id = AppResources.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentChatBinding((ConstraintLayout) rootView, btnCreateMessage,
          fragmentContainer);
    }
    // Converts the failing id to its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
