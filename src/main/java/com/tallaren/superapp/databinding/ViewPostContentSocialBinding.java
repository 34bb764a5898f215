/*
 * Binds the views of one inflated layout resource to typed public fields, so callers need no
 * lookups of their own. Callers either use one of the two inflate methods, which end in bind, or
 * pass an already inflated view to bind directly. bind finds the nine child views by id, stops at
 * the first one missing, and hands them with the root to the private constructor. The instance
 * holds only these fixed references.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for {@code view_post_content_social.xml}
 */
public final class ViewPostContentSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatarPost;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final View layoutFakeDivider;

  @NonNull
  public final LinearLayout llEmotion;

  @NonNull
  public final LinearLayout llPostPicture;

  @NonNull
  public final AppCompatTextView tvAvatarPost;

  @NonNull
  public final AppCompatTextView tvMyPost;

  @NonNull
  public final AppCompatTextView tvPostContent;

  @NonNull
  public final View viewDividerOm;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private ViewPostContentSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatarPost, @NonNull FrameLayout layoutAvatar,
      @NonNull View layoutFakeDivider, @NonNull LinearLayout llEmotion,
      @NonNull LinearLayout llPostPicture, @NonNull AppCompatTextView tvAvatarPost,
      @NonNull AppCompatTextView tvMyPost, @NonNull AppCompatTextView tvPostContent,
      @NonNull View viewDividerOm) {
    this.rootView = rootView;
    this.ivAvatarPost = ivAvatarPost;
    this.layoutAvatar = layoutAvatar;
    this.layoutFakeDivider = layoutFakeDivider;
    this.llEmotion = llEmotion;
    this.llPostPicture = llPostPicture;
    this.tvAvatarPost = tvAvatarPost;
    this.tvMyPost = tvMyPost;
    this.tvPostContent = tvPostContent;
    this.viewDividerOm = viewDividerOm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostContentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostContentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but the
    // inflater is told not to attach; attaching happens by hand below, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.view_post_content_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostContentSocialBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so when a lookup returns null and the break leaves
    // this block, id still holds the missing view's id; only the first missing view in this order
    // is reported.
    missingId: {
      id = AppResources.id.ivAvatarPost;
      RoundedImageView ivAvatarPost = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPost == null) {
        break missingId;
      }

      id = AppResources.id.layout_avatar;
      FrameLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_fake_divider;
      View layoutFakeDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutFakeDivider == null) {
        break missingId;
      }

      id = AppResources.id.llEmotion;
      LinearLayout llEmotion = ViewBindings.findChildViewById(rootView, id);
      if (llEmotion == null) {
        break missingId;
      }

      id = AppResources.id.llPostPicture;
      LinearLayout llPostPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPostPicture == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatarPost;
      AppCompatTextView tvAvatarPost = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarPost == null) {
        break missingId;
      }

      id = AppResources.id.tvMyPost;
      AppCompatTextView tvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPost == null) {
        break missingId;
      }

      id = AppResources.id.tvPostContent;
      AppCompatTextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = AppResources.id.view_divider_om;
      View viewDividerOm = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOm == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new ViewPostContentSocialBinding((ConstraintLayout) rootView, ivAvatarPost,
          layoutAvatar, layoutFakeDivider, llEmotion, llPostPicture, tvAvatarPost, tvMyPost,
          tvPostContent, viewDividerOm);
    }
    // Turns the stored id into its full resource name for the message; if ivAvatarPost is absent,
    // its name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
