/*
 * Binds the item_phone_numbers_selected layout, whose root is a SwipeLayout, and exposes the
 * avatar image, avatar text, name text and remove icon as final fields. The inflate overloads
 * create the tree and hand it to bind. bind looks up the four children by id, stops at the first
 * one that is absent, and reports that id's resource name in a NullPointerException. The swipe
 * field and getRoot both return the root view itself, so the root needs no lookup of its own.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.SwipeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPhoneNumbersSelectedBinding implements ViewBinding {
  private final SwipeLayout rootView;

  public final TextView contactAvatarText;

  public final RoundedImageView itemContactViewAvatarCircle;

  public final TextView itemContactViewNameText;

  public final AppCompatImageView ivRemove;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child view.
   */
  public final SwipeLayout swipe;

  private ItemPhoneNumbersSelectedBinding(SwipeLayout rootView,
      TextView contactAvatarText,
      RoundedImageView itemContactViewAvatarCircle,
      TextView itemContactViewNameText, AppCompatImageView ivRemove,
      SwipeLayout swipe) {
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.itemContactViewAvatarCircle = itemContactViewAvatarCircle;
    this.itemContactViewNameText = itemContactViewNameText;
    this.ivRemove = ivRemove;
    this.swipe = swipe;
  }

  @Override
  public SwipeLayout getRoot() {
    return rootView;
  }

  public static ItemPhoneNumbersSelectedBinding inflate(LayoutInflater inflater) {
    // A null parent means the XML root's layout_ attributes produce no layout parameters until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ItemPhoneNumbersSelectedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the swipe item itself, and attachment happens below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.item_phone_numbers_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPhoneNumbersSelectedBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. Java
    // accepts reading id after the block because every break follows an assignment.
    missingId: {
      id = AppResources.id.contact_avatar_text;
      TextView contactAvatarText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_avatar_circle;
      RoundedImageView itemContactViewAvatarCircle = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewAvatarCircle == null) {
        break missingId;
      }

      id = AppResources.id.item_contact_view_name_text;
      TextView itemContactViewNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemContactViewNameText == null) {
        break missingId;
      }

      id = AppResources.id.ivRemove;
      AppCompatImageView ivRemove = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // A root that is not a SwipeLayout throws ClassCastException here, and only after all four
      // children were found.
      SwipeLayout swipe = (SwipeLayout) rootView;

      return new ItemPhoneNumbersSelectedBinding((SwipeLayout) rootView, contactAvatarText,
          itemContactViewAvatarCircle, itemContactViewNameText, ivRemove, swipe);
    }
    // The message carries the full resource name, for example package:id/ivRemove when only the
    // remove icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
