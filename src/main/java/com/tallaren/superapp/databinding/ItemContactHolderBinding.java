/*
 * Binds the item_contact_holder layout: a RelativeLayout root with an avatar frame, a circular
 * avatar image, an avatar text view, an inner content layout, a name text view and an
 * EllipsisTextView for status. inflate builds the tree and passes its root to bind. bind resolves
 * all six children by id in declaration order. The binding is built only when every child is
 * found; otherwise a NullPointerException names the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemContactHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactAvatarText;

  @NonNull
  public final CircleImageView itemContactViewAvatarCircle;

  @NonNull
  public final FrameLayout itemContactViewAvatarFrame;

  @NonNull
  public final RelativeLayout itemContactViewContentLayout;

  @NonNull
  public final TextView itemContactViewNameText;

  /**
   * Typed as EllipsisTextView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EllipsisTextView itemContactViewStatusText;

  /**
   * Private; bind is the only caller and passes only views whose lookup returned non-null.
   */
  private ItemContactHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactAvatarText, @NonNull CircleImageView itemContactViewAvatarCircle,
      @NonNull FrameLayout itemContactViewAvatarFrame,
      @NonNull RelativeLayout itemContactViewContentLayout,
      @NonNull TextView itemContactViewNameText,
      @NonNull EllipsisTextView itemContactViewStatusText) {
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.itemContactViewAvatarCircle = itemContactViewAvatarCircle;
    this.itemContactViewAvatarFrame = itemContactViewAvatarFrame;
    this.itemContactViewContentLayout = itemContactViewContentLayout;
    this.itemContactViewNameText = itemContactViewNameText;
    this.itemContactViewStatusText = itemContactViewStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent; adding the
    // root to the parent happens below only on request.
    View root = inflater.inflate(AppResources.layout.item_contact_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactHolderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.contact_avatar_text;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and yields null if rootView is not a ViewGroup.
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_avatar_circle;
      CircleImageView itemContactViewAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarCircle == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_avatar_frame;
      FrameLayout itemContactViewAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarFrame == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_content_layout;
      // This RelativeLayout is found by id below the root, so it is a different view from rootView
      // even though the types match.
      RelativeLayout itemContactViewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_name_text;
      TextView itemContactViewNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewNameText == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_status_text;
      EllipsisTextView itemContactViewStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewStatusText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      return new ItemContactHolderBinding((RelativeLayout) rootView, contactAvatarText,
          itemContactViewAvatarCircle, itemContactViewAvatarFrame, itemContactViewContentLayout,
          itemContactViewNameText, itemContactViewStatusText);
    }
    // Example: if item_contact_view_name_text is missing, id holds that value and the message ends
    // with ":id/item_contact_view_name_text"; the status text is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
