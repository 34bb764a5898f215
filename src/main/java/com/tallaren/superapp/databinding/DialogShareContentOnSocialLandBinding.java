/*
 * Binds the dialog_share_content_on_social_land layout, using the same thirteen fields, types and
 * lookup sequence as DialogShareContentOnSocialBinding; only the inflated layout resource differs.
 * Both inflate overloads hand the new root to bind. bind finds each required descendant and
 * constructs the binding only after all of them are present. Because the fields match one for one,
 * callers can fill either binding's views the same way, but they must choose the binding class
 * that matches the inflated layout. A layout missing any of these ids fails in bind with a
 * NullPointerException that names the id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.chatviews.MultiLineEdittextTag;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogShareContentOnSocialLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView buttonClose;

  /**
   * An AppCompatTextView; if the view under button_post is of an unrelated class, bind throws
   * ClassCastException when it assigns the view.
   */
  @NonNull
  public final AppCompatTextView buttonPost;

  @NonNull
  public final MultiLineEdittextTag editStatus;

  @NonNull
  public final AppCompatImageView ivCoverContent;

  @NonNull
  public final RoundedImageView ivProfileAvatar;

  @NonNull
  public final RelativeLayout layoutPreviewContent;

  @NonNull
  public final RelativeLayout layoutProfileAvatar;

  /**
   * A LinearLayout nested inside the root; it is a different object from the view returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ProgressLoading loading;

  @NonNull
  public final AppCompatTextView tvContactAvatar;

  @NonNull
  public final EllipsisTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvTitleContent;

  /**
   * Private; instances come only from bind, so every field is guaranteed to be non-null.
   */
  private DialogShareContentOnSocialLandBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonClose, @NonNull AppCompatTextView buttonPost,
      @NonNull MultiLineEdittextTag editStatus, @NonNull AppCompatImageView ivCoverContent,
      @NonNull RoundedImageView ivProfileAvatar, @NonNull RelativeLayout layoutPreviewContent,
      @NonNull RelativeLayout layoutProfileAvatar, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutToolbar, @NonNull ProgressLoading loading,
      @NonNull AppCompatTextView tvContactAvatar, @NonNull EllipsisTextView tvProfileName,
      @NonNull AppCompatTextView tvTitleContent) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonPost = buttonPost;
    this.editStatus = editStatus;
    this.ivCoverContent = ivCoverContent;
    this.ivProfileAvatar = ivProfileAvatar;
    this.layoutPreviewContent = layoutPreviewContent;
    this.layoutProfileAvatar = layoutProfileAvatar;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.loading = loading;
    this.tvContactAvatar = tvContactAvatar;
    this.tvProfileName = tvProfileName;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareContentOnSocialLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without layout params from a container and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareContentOnSocialLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so inflate returns this layout's own root for bind. The
    // parent still supplies layout params that match its type.
    View root = inflater.inflate(AppResources.layout.dialog_share_content_on_social_land, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareContentOnSocialLandBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // The sequence of lookups decides which id is reported when several are missing; if
    // iv_cover_content and tv_title_content are both absent, the message names iv_cover_content,
    // because it is checked first.
    missingId: {
      id = AppResources.id.button_close;
      // The search covers the descendants of rootView but not rootView itself.
      AppCompatTextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = AppResources.id.button_post;
      AppCompatTextView buttonPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonPost == null) {
        break missingId;
      }

      id = AppResources.id.edit_status;
      MultiLineEdittextTag editStatus = ViewBindings.findChildViewById(rootView, id);
      if (editStatus == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover_content;
      AppCompatImageView ivCoverContent = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverContent == null) {
        break missingId;
      }

      id = AppResources.id.iv_profile_avatar;
      RoundedImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_preview_content;
      RelativeLayout layoutPreviewContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_profile_avatar;
      RelativeLayout layoutProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = AppResources.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = AppResources.id.loading;
      ProgressLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = AppResources.id.tv_contact_avatar;
      AppCompatTextView tvContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tv_profile_name;
      EllipsisTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_content;
      AppCompatTextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The RelativeLayout cast fails with
      // ClassCastException if bind was given a view of another type.
      return new DialogShareContentOnSocialLandBinding((RelativeLayout) rootView, buttonClose,
          buttonPost, editStatus, ivCoverContent, ivProfileAvatar, layoutPreviewContent,
          layoutProfileAvatar, layoutRoot, layoutToolbar, loading, tvContactAvatar, tvProfileName,
          tvTitleContent);
    }
    // Looks up the readable resource name for the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
