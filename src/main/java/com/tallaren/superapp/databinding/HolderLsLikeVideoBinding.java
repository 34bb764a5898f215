/*
 * Binds the holder_ls_like_video layout: a LinearLayout root holding a RoundRelativeLayout content
 * area, two CircleImageView images, a TagGroup, a content text view and a FrameLayout avatar
 * container. Callers get a binding either from inflate, which inflates the layout and calls bind,
 * or by calling bind on a tree they already hold. bind checks the six IDs one after another and
 * calls the constructor only when none is missing; otherwise it throws, naming the first absent
 * ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.androidtagview.TagGroup;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;

public final class HolderLsLikeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout content;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivThreadInfo;

  @NonNull
  public final TagGroup tagLikeVideo;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout viewAvatar;

  private HolderLsLikeVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout content, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivThreadInfo, @NonNull TagGroup tagLikeVideo,
      @NonNull TextView tvContent, @NonNull FrameLayout viewAvatar) {
    this.rootView = rootView;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivThreadInfo = ivThreadInfo;
    this.tagLikeVideo = tagLikeVideo;
    this.tvContent = tvContent;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLsLikeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLsLikeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the branch below adds root to parent only when
    // attachToParent is true, and it needs a non-null parent to do so.
    View root = inflater.inflate(AppResources.layout.holder_ls_like_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLsLikeVideoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID that was not found.
    int id;
    // A failed lookup jumps to the code after the block with id set to that lookup's ID; the order
    // runs content, ivAvatar, ivThreadInfo, tagLikeVideo, tvContent, viewAvatar, so only the
    // earliest missing ID is ever reported.
    missingId: {
      id = AppResources.id.content;
      RoundRelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivThreadInfo;
      CircleImageView ivThreadInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivThreadInfo == null) {
        break missingId;
      }

      // If the view found under tagLikeVideo is not a TagGroup, the implicit cast on assignment
      // throws ClassCastException instead of reaching the null check.
      id = AppResources.id.tagLikeVideo;
      TagGroup tagLikeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tagLikeVideo == null) {
        break missingId;
      }

      id = AppResources.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.viewAvatar;
      FrameLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // six children were found.
      return new HolderLsLikeVideoBinding((LinearLayout) rootView, content, ivAvatar, ivThreadInfo,
          tagLikeVideo, tvContent, viewAvatar);
    }
    // Reached only by a break, never by falling through, because the block above ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
