/*
 * Holds typed references to the views of the activity_create_channel layout, whose root is a
 * RelativeLayout. Every inflate overload ends in bind, which looks up fourteen required descendant
 * views by id in the order the fields are declared. bind throws a NullPointerException naming the
 * first id that is missing. None of the views is wrapped in a nested binding. The field types mix
 * platform widgets, AppCompat and Material widgets, RoundedImageView and the app's RoundTextView,
 * and each lookup is cast to its field's type.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ActivityCreateChannelBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot; its RelativeLayout type comes from the
   * cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView btnCompleted;

  @NonNull
  public final EditText edDescriptionChannel;

  @NonNull
  public final EditText edNameChannel;

  @NonNull
  public final LinearLayout flChannelAvatar;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RoundedImageView ivChannelAvatar;

  @NonNull
  public final AppCompatImageView ivChannelCover;

  @NonNull
  public final LinearLayout llChangeAvatar;

  @NonNull
  public final TextInputLayout tilDes;

  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded, so no field is ever null.
   */
  private ActivityCreateChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView btnCompleted, @NonNull EditText edDescriptionChannel,
      @NonNull EditText edNameChannel, @NonNull LinearLayout flChannelAvatar,
      @NonNull ConstraintLayout header, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull RoundedImageView ivChannelAvatar,
      @NonNull AppCompatImageView ivChannelCover, @NonNull LinearLayout llChangeAvatar,
      @NonNull TextInputLayout tilDes, @NonNull TextInputLayout tilUserName, @NonNull TextView tvAvatar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.edDescriptionChannel = edDescriptionChannel;
    this.edNameChannel = edNameChannel;
    this.flChannelAvatar = flChannelAvatar;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivChannelAvatar = ivChannelAvatar;
    this.ivChannelCover = ivChannelCover;
    this.llChangeAvatar = llChangeAvatar;
    this.tilDes = tilDes;
    this.tilUserName = tilUserName;
    this.tvAvatar = tvAvatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here even when attaching is wanted, because attaching
    // happens explicitly below.
    View root = inflater.inflate(AppResources.layout.activity_create_channel, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only the descendants of rootView, and each one's result type comes from the
   * variable it is assigned to.
   */
  @NonNull
  public static ActivityCreateChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every search, so a break leaves the failing id in it. For example, a
    // missing header means five lookups passed and id equals AppResources.id.header at the throw.
    missingId: {
      id = AppResources.id.btnCompleted;
      // A view with this id of another class fails with ClassCastException rather than a null
      // result.
      RoundTextView btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = AppResources.id.edDescriptionChannel;
      EditText edDescriptionChannel = ViewBindings.findChildViewById(rootView, id);
      if (edDescriptionChannel == null) {
        break missingId;
      }

      id = AppResources.id.edNameChannel;
      EditText edNameChannel = ViewBindings.findChildViewById(rootView, id);
      if (edNameChannel == null) {
        break missingId;
      }

      id = AppResources.id.flChannelAvatar;
      LinearLayout flChannelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flChannelAvatar == null) {
        break missingId;
      }

      id = AppResources.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.ivChannelAvatar;
      RoundedImageView ivChannelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelAvatar == null) {
        break missingId;
      }

      // The resource id is iv_channel_cover, while the field is named ivChannelCover; callers use
      // the field name.
      id = AppResources.id.iv_channel_cover;
      AppCompatImageView ivChannelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelCover == null) {
        break missingId;
      }

      id = AppResources.id.llChangeAvatar;
      LinearLayout llChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tilDes;
      TextInputLayout tilDes = ViewBindings.findChildViewById(rootView, id);
      if (tilDes == null) {
        break missingId;
      }

      id = AppResources.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityCreateChannelBinding((RelativeLayout) rootView, btnCompleted,
          edDescriptionChannel, edNameChannel, flChannelAvatar, header, ivAvatar, ivBack,
          ivChannelAvatar, ivChannelCover, llChangeAvatar, tilDes, tilUserName, tvAvatar, tvTitle);
    }
    // The numeric id is turned into its resource name so the message names the view instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
