/*
 * Binds fragment_discovery_detail to an object with typed fields for the play/pause and share
 * buttons, a thumbnail, several nested layouts, a custom video view, title and read texts, a
 * loading overlay and a shadow view. bind makes eleven lookups in the same order as the fields. It
 * stops at the first missing view and throws a NullPointerException that names it. layoutRoot is
 * never looked up: it is the root itself cast to RelativeLayout, so layoutRoot and getRoot()
 * return one object. Every listed view must be in the layout; removing any of them makes bind fail
 * at runtime.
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

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ReengRelativeLayout;
import com.tallaren.superapp.ui.VideoViewCustom;

public final class FragmentDiscoveryDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView btnPlayPause;

  public final AppCompatImageView btnShare;

  public final AppCompatImageView imgThumbContentDiscovery;

  public final RelativeLayout layoutDiscoveryDetail;

  public final ReengRelativeLayout layoutInfo;

  /**
   * This holds the same object as rootView; it is set by a cast, not by an id lookup.
   */
  public final RelativeLayout layoutRoot;

  public final RelativeLayout layoutVideo;

  public final VideoViewCustom textureVideo;

  public final TextView tvRead;

  public final TextView tvTitle;

  public final RelativeLayout viewProgressLoadingVideo;

  public final View viewShadow;

  private FragmentDiscoveryDetailBinding(RelativeLayout rootView,
      AppCompatImageView btnPlayPause, AppCompatImageView btnShare,
      AppCompatImageView imgThumbContentDiscovery,
      RelativeLayout layoutDiscoveryDetail, ReengRelativeLayout layoutInfo,
      RelativeLayout layoutRoot, RelativeLayout layoutVideo,
      VideoViewCustom textureVideo, TextView tvRead, TextView tvTitle,
      RelativeLayout viewProgressLoadingVideo, View viewShadow) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.btnShare = btnShare;
    this.imgThumbContentDiscovery = imgThumbContentDiscovery;
    this.layoutDiscoveryDetail = layoutDiscoveryDetail;
    this.layoutInfo = layoutInfo;
    this.layoutRoot = layoutRoot;
    this.layoutVideo = layoutVideo;
    this.textureVideo = textureVideo;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
    this.viewProgressLoadingVideo = viewProgressLoadingVideo;
    this.viewShadow = viewShadow;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDiscoveryDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDiscoveryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails on addView.
    View root = inflater.inflate(R.layout.fragment_discovery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiscoveryDetailBinding bind(View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.btnPlayPause;
      AppCompatImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_thumb_content_discovery;
      AppCompatImageView imgThumbContentDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbContentDiscovery == null) {
        break missingId;
      }

      id = R.id.layoutDiscoveryDetail;
      RelativeLayout layoutDiscoveryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscoveryDetail == null) {
        break missingId;
      }

      id = R.id.layout_info;
      // The generic lookup is assigned to ReengRelativeLayout. If the view under layout_info has
      // another class, this assignment throws ClassCastException rather than breaking out of the
      // block.
      ReengRelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // This step has no id and cannot fail. id keeps the value R.id.layout_info until the next
      // assignment.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_video;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.textureVideo;
      // VideoViewCustom follows the same type rule as layoutInfo: a view of another class under
      // textureVideo throws on assignment.
      VideoViewCustom textureVideo = ViewBindings.findChildViewById(rootView, id);
      if (textureVideo == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_progress_loading_video;
      RelativeLayout viewProgressLoadingVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressLoadingVideo == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      // viewShadow is typed as plain View, so any view class under that id satisfies this lookup.
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and layoutRoot end up the same
      // RelativeLayout.
      return new FragmentDiscoveryDetailBinding((RelativeLayout) rootView, btnPlayPause, btnShare,
          imgThumbContentDiscovery, layoutDiscoveryDetail, layoutInfo, layoutRoot, layoutVideo,
          textureVideo, tvRead, tvTitle, viewProgressLoadingVideo, viewShadow);
    }
    // For example, with tvTitle absent, id was last set to R.id.tvTitle, so the message names that
    // resource. view_progress_loading_video and viewShadow are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
