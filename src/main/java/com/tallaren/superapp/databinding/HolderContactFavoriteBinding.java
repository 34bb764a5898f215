/*
 * Binds a favorite-contact cell made of an avatar letter text, a frame, a rounded avatar image and
 * a name text, all below a RelativeLayout root. inflate builds the layout and hands it to bind.
 * bind finds the four children by ID and stores them through the private constructor. getRoot is
 * the only way to reach the root, since no public field aliases it.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderContactFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactAvatarText;

  @NonNull
  public final FrameLayout fIcon;

  @NonNull
  public final RoundedImageView itemContactViewAvatarCircle;

  @NonNull
  public final TextView itemContactViewNameText;

  private HolderContactFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactAvatarText, @NonNull FrameLayout fIcon,
      @NonNull RoundedImageView itemContactViewAvatarCircle,
      @NonNull TextView itemContactViewNameText) {
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.fIcon = fIcon;
    this.itemContactViewAvatarCircle = itemContactViewAvatarCircle;
    this.itemContactViewNameText = itemContactViewNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderContactFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderContactFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape the root's layout parameters. Only the
    // addView below attaches it, so a true flag with a null parent throws.
    View root = inflater.inflate(AppResources.layout.holder_contact_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderContactFavoriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = AppResources.id.contact_avatar_text;
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.fIcon;
      FrameLayout fIcon = ViewBindings.findChildViewById(rootView, id);
      if (fIcon == null) {
        break missingId;
      }

      // The view under this ID must be a RoundedImageView from the makeramen library, or the
      // assignment throws ClassCastException. A missing view instead triggers the labelled break.
      id = AppResources.id.item_contact_view_avatar_circle;
      RoundedImageView itemContactViewAvatarCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarCircle == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_name_text;
      TextView itemContactViewNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewNameText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-RelativeLayout root fails
      // here with ClassCastException rather than with the missing-view message.
      return new HolderContactFavoriteBinding((RelativeLayout) rootView, contactAvatarText, fIcon,
          itemContactViewAvatarCircle, itemContactViewNameText);
    }
    // id still holds the value of the lookup that returned null, and getResourceName renders it as
    // package:type/entry so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
