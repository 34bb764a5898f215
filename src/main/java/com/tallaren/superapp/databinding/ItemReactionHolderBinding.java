/*
 * Binds the reaction holder row, a LinearLayout with avatar text, a circular avatar image, an
 * avatar frame and a name text view, to typed references. inflate inflates item_reaction_holder
 * without attaching it, adds it to the parent only on request, and passes the root to bind. bind
 * searches below the root for each child by ID in a fixed order and throws at the first missing
 * one, naming its resource. Otherwise it returns a holder of final fields.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReactionHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactAvatarText;

  /**
   * Typed as CircleImageView from the circle image library, so the view at this ID in the layout
   * must be that class.
   */
  @NonNull
  public final CircleImageView itemContactViewAvatarCircle;

  @NonNull
  public final FrameLayout itemContactViewAvatarFrame;

  @NonNull
  public final TextView itemContactViewNameText;

  private ItemReactionHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactAvatarText, @NonNull CircleImageView itemContactViewAvatarCircle,
      @NonNull FrameLayout itemContactViewAvatarFrame,
      @NonNull TextView itemContactViewNameText) {
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.itemContactViewAvatarCircle = itemContactViewAvatarCircle;
    this.itemContactViewAvatarFrame = itemContactViewAvatarFrame;
    this.itemContactViewNameText = itemContactViewNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the row that parent's layout params, while the false flag leaves
    // adding it to the explicit branch below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_reaction_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // The order sets which ID is reported: if both the avatar circle and the name text are
    // missing, only item_contact_view_avatar_circle appears in the message, since the search stops
    // there.
    missingId: {
      id = AppResources.id.contact_avatar_text;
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

      id = AppResources.id.item_contact_view_name_text;
      TextView itemContactViewNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException here instead of
      // the missing-view exception.
      return new ItemReactionHolderBinding((LinearLayout) rootView, contactAvatarText,
          itemContactViewAvatarCircle, itemContactViewAvatarFrame, itemContactViewNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
