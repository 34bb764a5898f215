/*
 * Binds the video-episode player item layout: a RelativeLayout root containing an AspectRatioView
 * cover container, a cover image and title and description text views. Both inflate overloads pass
 * the tree to bind. bind finds four children by id and takes the root itself as layoutRoot, then
 * returns a binding of final references or throws naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.widget.AspectRatioView;

public final class HolderVideoEpisodePlayerBinding implements ViewBinding {
  /**
   * Same object as layoutRoot, exposed through getRoot.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView ivCover;

  public final AspectRatioView layoutCover;

  /**
   * Holds the root view itself rather than a child, so layoutRoot and getRoot return the same
   * RelativeLayout.
   */
  public final RelativeLayout layoutRoot;

  public final TextView tvDescription;

  public final TextView tvTitle;

  private HolderVideoEpisodePlayerBinding(RelativeLayout rootView,
      AppCompatImageView ivCover, AspectRatioView layoutCover,
      RelativeLayout layoutRoot, TextView tvDescription,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutCover = layoutCover;
    this.layoutRoot = layoutRoot;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root stays unattached and has no container layout params.
   */
  public static HolderVideoEpisodePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. addView runs only when attachToParent is true and requires a
   * non-null parent.
   */
  public static HolderVideoEpisodePlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_video_episode_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderVideoEpisodePlayerBinding bind(View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run as cover image, cover container, description, title, and the first missing one
    // is reported.
    missingId: {
      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_cover;
      AspectRatioView layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // layout_root needs no lookup or null check because it is the root, so it can never be
      // reported missing. The cast runs before the description and title lookups, so a
      // non-RelativeLayout root throws ClassCastException even if those views are absent.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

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

      return new HolderVideoEpisodePlayerBinding((RelativeLayout) rootView, ivCover, layoutCover,
          layoutRoot, tvDescription, tvTitle);
    }
    // id still names the failed lookup, and its resource name forms the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
