/*
 * Holds typed references to the thirteen required child views of dialog_share_content_on_social, a
 * layout rooted in a RelativeLayout. The views include the text field, the post and close buttons,
 * the preview and profile areas and a loading indicator. Callers get an instance from inflate or
 * bind; inflate always ends in bind. bind resolves each id in a fixed sequence and builds the
 * binding only when every id was found, so no field is ever left null. The fields are final and
 * hold the views found in the tree; the binding stores them and nothing more.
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

public final class DialogShareContentOnSocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An AppCompatTextView here, unlike the image-view buttonClose in DialogShareContentLandBinding,
   * so code shared between the two cannot treat the field as one type.
   */
  @NonNull
  public final AppCompatTextView buttonClose;

  @NonNull
  public final AppCompatTextView buttonPost;

  /**
   * Declared as MultiLineEdittextTag; a view of any other class under edit_status makes bind fail
   * with ClassCastException.
   */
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
   * Found as a descendant by id, so it is separate from the RelativeLayout returned by getRoot.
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
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogShareContentOnSocialBinding(@NonNull RelativeLayout rootView,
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
  public static DialogShareContentOnSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params are built for the root and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareContentOnSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with true it would return parent instead of
    // this layout's root, and bind must receive the root.
    View root = inflater.inflate(AppResources.layout.dialog_share_content_on_social, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareContentOnSocialBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // Each step stores the id before searching, so after an early exit id still names the view
    // that was not found. When several are missing, the earliest in this sequence is reported; for
    // example, with both edit_status and loading absent, the message names edit_status.
    missingId: {
      id = AppResources.id.button_close;
      // Searches below rootView, never rootView itself, and the assignment casts the found view to
      // AppCompatTextView.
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

      // Reached only when all thirteen lookups returned views. The cast assumes the top of the
      // layout is a RelativeLayout and throws ClassCastException otherwise.
      return new DialogShareContentOnSocialBinding((RelativeLayout) rootView, buttonClose,
          buttonPost, editStatus, ivCoverContent, ivProfileAvatar, layoutPreviewContent,
          layoutProfileAvatar, layoutRoot, layoutToolbar, loading, tvContactAvatar, tvProfileName,
          tvTitleContent);
    }
    // Produces a name such as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
