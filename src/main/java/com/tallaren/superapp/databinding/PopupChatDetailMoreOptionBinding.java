/*
 * Gives typed access to the two LinearLayout children of the popup_chat_detail_more_option layout,
 * whose root is a ScrollView. inflate builds the tree, optionally adds it to a parent, and hands
 * the root to bind. bind finds both children by id and builds the binding, or throws when one is
 * missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class PopupChatDetailMoreOptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutSendContact;

  @NonNull
  public final LinearLayout layoutSendLocation;

  private PopupChatDetailMoreOptionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutSendContact, @NonNull LinearLayout layoutSendLocation) {
    this.rootView = rootView;
    this.layoutSendContact = layoutSendContact;
    this.layoutSendLocation = layoutSendLocation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatDetailMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatDetailMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below does the attaching, not the inflater; attachToParent true with a null
    // parent throws NullPointerException at that call.
    View root = inflater.inflate(AppResources.layout.popup_chat_detail_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatDetailMoreOptionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = AppResources.id.layout_send_contact;
      // The lookup searches below the root, so this LinearLayout need not be a direct child of the
      // ScrollView; a view of another type under this id fails the cast.
      LinearLayout layoutSendContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSendContact == null) {
        break missingId;
      }

      id = AppResources.id.layout_send_location;
      LinearLayout layoutSendLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSendLocation == null) {
        break missingId;
      }

      // The ScrollView cast on the root comes last, so a root of another type throws
      // ClassCastException only after both children have been found.
      return new PopupChatDetailMoreOptionBinding((ScrollView) rootView, layoutSendContact,
          layoutSendLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
