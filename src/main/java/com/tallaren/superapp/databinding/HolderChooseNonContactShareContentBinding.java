/*
 * Binds a share-target row for a non-contact: an action text, an avatar letter text, a thread
 * avatar image inside a frame, a title area, and title and description texts. inflate builds the
 * layout and passes it to bind. bind looks up seven children by ID, takes the root as layoutRoot,
 * and passes everything to the private constructor. getRoot and layoutRoot both return the
 * RelativeLayout given to bind.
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

public final class HolderChooseNonContactShareContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAction;

  @NonNull
  public final TextView contactAvatarText;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutThreadAvatar;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RoundedImageView threadAvatar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private HolderChooseNonContactShareContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAction, @NonNull TextView contactAvatarText,
      @NonNull RelativeLayout layoutRoot, @NonNull FrameLayout layoutThreadAvatar,
      @NonNull RelativeLayout layoutTitle, @NonNull RoundedImageView threadAvatar,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.contactAvatarText = contactAvatarText;
    this.layoutRoot = layoutRoot;
    this.layoutThreadAvatar = layoutThreadAvatar;
    this.layoutTitle = layoutTitle;
    this.threadAvatar = threadAvatar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChooseNonContactShareContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChooseNonContactShareContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent shape the root's layout parameters.
    // Only the addView below attaches it, so a true flag requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_choose_non_contact_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChooseNonContactShareContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The search order fixes which ID is reported. If button_action and tv_title are both
      // absent, the break fires here and the message names button_action only.
      id = AppResources.id.button_action;
      TextView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = AppResources.id.contact_avatar_text;
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      // The root is cast here rather than found by ID, so id stays at contact_avatar_text. A root
      // that is not a RelativeLayout throws ClassCastException at this point.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.layout_thread_avatar;
      FrameLayout layoutThreadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.thread_avatar;
      RoundedImageView threadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (threadAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Four arguments are TextViews, so swapping buttonAction, contactAvatarText, tvDescription
      // or tvTitle here still compiles but binds the wrong views. The order must match the
      // constructor's parameters.
      return new HolderChooseNonContactShareContentBinding((RelativeLayout) rootView, buttonAction,
          contactAvatarText, layoutRoot, layoutThreadAvatar, layoutTitle, threadAvatar,
          tvDescription, tvTitle);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
