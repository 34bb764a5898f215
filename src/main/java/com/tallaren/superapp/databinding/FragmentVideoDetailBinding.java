/*
 * Binds the views of the fragment_video_detail layout, whose root is a RelativeLayout, to four
 * typed fields. inflate loads the layout and hands its root to bind. bind looks up three child ids
 * in order, throwing with the first missing id's name. The fourth field, rootVideoDetail, is
 * filled from the root itself rather than by a lookup.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout reHeader;

  /**
   * Set to the root view itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootVideoDetail;

  @NonNull
  public final RecyclerView videoRecyclerView;

  private FragmentVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout reHeader,
      @NonNull RelativeLayout rootVideoDetail, @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.reHeader = reHeader;
    this.rootVideoDetail = rootVideoDetail;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.reHeader;
      RelativeLayout reHeader = ViewBindings.findChildViewById(rootView, id);
      if (reHeader == null) {
        break missingId;
      }

      // No lookup is made here, so this step can never break. It only casts the root, which fails
      // with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootVideoDetail = (RelativeLayout) rootView;

      // id is reassigned only here, after the root step. A missing videoRecyclerView therefore
      // breaks with id set to this constant.
      id = AppResources.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as rootVideoDetail. Both casts target
      // RelativeLayout.
      return new FragmentVideoDetailBinding((RelativeLayout) rootView, ivClose, reHeader,
          rootVideoDetail, videoRecyclerView);
    }
    // Reached only through a break from one of the three lookups, never from the root step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
