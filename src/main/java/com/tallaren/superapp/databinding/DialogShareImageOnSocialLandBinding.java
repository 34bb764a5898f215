/*
 * Binds the views of dialog_share_image_on_social_land to typed final fields: two toolbar text
 * controls, a status editor, profile avatar and name views, a preview area, a RecyclerView and a
 * progress view. inflate builds the tree and passes its root to bind. bind looks up all twelve IDs
 * in a fixed order and throws on the first one it cannot find. Otherwise it calls the private
 * constructor, so a returned instance never holds a null view.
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

public final class DialogShareImageOnSocialLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The close control is an AppCompatTextView here, while the image-share bindings declare
   * button_close as an AppCompatImageView. Code shared across these bindings therefore cannot
   * treat this field as one type.
   */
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

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ProgressLoading loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvContactAvatar;

  @NonNull
  public final EllipsisTextView tvProfileName;

  /**
   * Parameters follow the alphabetical order of the fields, which is also the lookup order in
   * bind. Three are RelativeLayout and three are AppCompatTextView, so swapping two of the same
   * type still compiles; the call at the end of bind must keep this order.
   */
  private DialogShareImageOnSocialLandBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Uses no parent, so the root gets no LayoutParams and stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static DialogShareImageOnSocialLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareImageOnSocialLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. Otherwise inflate would return
    // parent instead of the new root, and bind must receive the new root.
    View root = inflater.inflate(AppResources.layout.dialog_share_image_on_social_land, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareImageOnSocialLandBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break skips the return and lands on the throw, with id still equal to the ID looked up
    // last. The twelve checks run in the same order as the constructor's parameters.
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
      // Bound as found, with no layout manager or adapter; bind sets neither.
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

      // The cast fails with ClassCastException if the bound root is not a RelativeLayout, even
      // though all twelve children were found.
      return new DialogShareImageOnSocialLandBinding((RelativeLayout) rootView, buttonClose,
          buttonPost, editStatus, ivProfileAvatar, layoutPreviewContent, layoutProfileAvatar,
          layoutRoot, layoutToolbar, loading, recyclerView, tvContactAvatar, tvProfileName);
    }
    // Resolves id to its full resource name for the message. Example: a layout without the
    // progress view reports the entry loading, because that is the ninth ID and the eight before
    // it resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
