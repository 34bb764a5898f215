/*
 * Binds the item_stranger_around_v5 layout: a ConstraintLayout root with two RoundTextView
 * buttons, a rounded avatar, a gender icon and four text views. The inflate overloads inflate the
 * layout and optionally attach it, then call bind. bind looks up the eight children in order and
 * casts the root. It builds the binding only if every lookup succeeds and otherwise throws naming
 * the first missing id. The root is stored twice: privately for getRoot and publicly as the
 * rootView field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemStrangerAroundV5Binding implements ViewBinding {

  /**
   * Holds the root returned by getRoot; the trailing underscore keeps it apart from the public
   * rootView field.
   */
  private final ConstraintLayout rootView_;

  public final RoundTextView btnMessage;

  public final RoundTextView btnPersonalPage;

  public final RoundedImageView ivAvatar;

  public final AppCompatImageView ivGender;

  /**
   * The same ConstraintLayout as getRoot, exposed as a public field.
   */
  public final ConstraintLayout rootView;

  public final AppCompatTextView tvAge;

  public final AppCompatTextView tvDistance;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvStatus;

  private ItemStrangerAroundV5Binding(ConstraintLayout rootView,
      RoundTextView btnMessage, RoundTextView btnPersonalPage,
      RoundedImageView ivAvatar, AppCompatImageView ivGender,
      ConstraintLayout rootView_, AppCompatTextView tvAge,
      AppCompatTextView tvDistance, AppCompatTextView tvName,
      AppCompatTextView tvStatus) {
    // The names cross over here: the first parameter goes to rootView_ and the sixth to rootView.
    // bind passes the same cast root as both, so the two fields end up as one object.
    this.rootView_ = rootView;
    this.btnMessage = btnMessage;
    this.btnPersonalPage = btnPersonalPage;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.rootView = rootView_;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  public static ItemStrangerAroundV5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStrangerAroundV5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the ConstraintLayout root as the result. parent is needed
    // only when attachToParent is true, and there it must be non-null.
    View root = inflater.inflate(AppResources.layout.item_stranger_around_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStrangerAroundV5Binding bind(View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    // The lookups run buttons, avatar, gender icon, then the four text views. If btnPersonalPage
    // and tvName are both missing, the message names btnPersonalPage.
    missingId: {
      id = AppResources.id.btnMessage;
      RoundTextView btnMessage = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = AppResources.id.btnPersonalPage;
      RoundTextView btnPersonalPage = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalPage == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivGender;
      AppCompatImageView ivGender = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      // This cast comes after the first four lookups, so a root of the wrong type throws
      // ClassCastException only once those four views are found. It has no id and never appears in
      // the missing-view message.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = AppResources.id.tvAge;
      AppCompatTextView tvAge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = AppResources.id.tvDistance;
      AppCompatTextView tvDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvStatus;
      AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casts the root a second time for the first argument; both casts give the same object.
      return new ItemStrangerAroundV5Binding((ConstraintLayout) rootView, btnMessage,
          btnPersonalPage, ivAvatar, ivGender, rootView_, tvAge, tvDistance, tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
