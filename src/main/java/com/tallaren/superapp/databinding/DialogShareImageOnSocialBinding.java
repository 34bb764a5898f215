/*
 * Wraps dialog_share_image_on_social, a RelativeLayout-rooted dialog, and exposes twelve required
 * views as final fields. Its view set matches DialogShareContentOnSocialBinding except that it has
 * a RecyclerView and lacks the cover image and title text views. inflate creates the tree and
 * always passes its root to bind. bind resolves every id before calling the private constructor,
 * so an instance never has a null field. The first id that cannot be found aborts binding with a
 * NullPointerException that names it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.chatviews.MultiLineEdittextTag;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogShareImageOnSocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView buttonClose;

  @NonNull
  public final AppCompatTextView buttonPost;

  @NonNull
  public final MultiLineEdittextTag editStatus;

  @NonNull
  public final RoundedImageView ivProfileAvatar;

  @NonNull
  public final RelativeLayout layoutPreviewContent;

  @NonNull
  public final RelativeLayout layoutProfileAvatar;

  /**
   * A descendant LinearLayout located by id; it is not the RelativeLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ProgressLoading loading;

  /**
   * Only the view reference is held here; no adapter or layout manager is set, so the caller must
   * supply them before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvContactAvatar;

  @NonNull
  public final EllipsisTextView tvProfileName;

  /**
   * Private constructor; within this class only bind calls it, after checking every view.
   */
  private DialogShareImageOnSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonClose, @NonNull AppCompatTextView buttonPost,
      @NonNull MultiLineEdittextTag editStatus, @NonNull RoundedImageView ivProfileAvatar,
      @NonNull RelativeLayout layoutPreviewContent, @NonNull RelativeLayout layoutProfileAvatar,
      @NonNull LinearLayout layoutRoot, @NonNull RelativeLayout layoutToolbar,
      @NonNull ProgressLoading loading, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvContactAvatar, @NonNull EllipsisTextView tvProfileName) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonPost = buttonPost;
    this.editStatus = editStatus;
    this.ivProfileAvatar = ivProfileAvatar;
    this.layoutPreviewContent = layoutPreviewContent;
    this.layoutProfileAvatar = layoutProfileAvatar;
    this.layoutRoot = layoutRoot;
    this.layoutToolbar = layoutToolbar;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tvContactAvatar = tvContactAvatar;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareImageOnSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImageOnSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater, so it returns the layout root that bind
    // expects. The parent is used only to create layout params.
    View root = inflater.inflate(AppResources.layout.dialog_share_image_on_social, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareImageOnSocialBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id.
    int id;
    // The id is updated before each search and survives an early exit, which lets the code after
    // the block name the missing view. For example, with recycler_view absent but every earlier id
    // present, the message names recycler_view.
    missingId: {
      id = AppResources.id.button_close;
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

      id = AppResources.id.recycler_view;
      // Searched among rootView's descendants. A view of an unrelated class under recycler_view
      // makes the assignment throw ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all twelve lookups have succeeded. The cast requires the top view to be
      // a RelativeLayout.
      return new DialogShareImageOnSocialBinding((RelativeLayout) rootView, buttonClose, buttonPost,
          editStatus, ivProfileAvatar, layoutPreviewContent, layoutProfileAvatar, layoutRoot,
          layoutToolbar, loading, recyclerView, tvContactAvatar, tvProfileName);
    }
    // Resolves the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
