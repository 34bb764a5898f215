/*
 * Binds the holder_official_vertical layout: an avatar frame with a rounded image and a text view,
 * plus a content layout holding a name TextView. It has the same view ids as the holder_official
 * binding but no status text view, and its name view is a plain TextView. inflate creates the view
 * tree and delegates to bind, which fills the binding only when all five views are found.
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

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderOfficialVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactAvatarText;

  @NonNull
  public final RoundedImageView itemContactViewAvatarCircle;

  @NonNull
  public final FrameLayout itemContactViewAvatarFrame;

  @NonNull
  public final RelativeLayout itemContactViewContentLayout;

  /**
   * Typed as TextView here, so any TextView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final TextView itemContactViewNameText;

  private HolderOfficialVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactAvatarText, @NonNull RoundedImageView itemContactViewAvatarCircle,
      @NonNull FrameLayout itemContactViewAvatarFrame,
      @NonNull RelativeLayout itemContactViewContentLayout,
      @NonNull TextView itemContactViewNameText) {
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.itemContactViewAvatarCircle = itemContactViewAvatarCircle;
    this.itemContactViewAvatarFrame = itemContactViewAvatarFrame;
    this.itemContactViewContentLayout = itemContactViewContentLayout;
    this.itemContactViewNameText = itemContactViewNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOfficialVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOfficialVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value the layout root. A later attach with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_official_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOfficialVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so the first absent view ends the block
    // with its id still in id.
    missingId: {
      id = R.id.contact_avatar_text;
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = R.id.item_contact_view_avatar_circle;
      RoundedImageView itemContactViewAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarCircle == null) {
        break missingId;
      }

      id = R.id.item_contact_view_avatar_frame;
      FrameLayout itemContactViewAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_contact_view_content_layout;
      RelativeLayout itemContactViewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewContentLayout == null) {
        break missingId;
      }

      id = R.id.item_contact_view_name_text;
      TextView itemContactViewNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewNameText == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new HolderOfficialVerticalBinding((RelativeLayout) rootView, contactAvatarText,
          itemContactViewAvatarCircle, itemContactViewAvatarFrame, itemContactViewContentLayout,
          itemContactViewNameText);
    }
    // Builds the message from the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
