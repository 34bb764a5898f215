/*
 * Binds the item_stranger_music_header layout, a RelativeLayout root with a cover image and title
 * and description text views. The inflate overloads inflate the layout, attach it only on request
 * and call bind. bind finds the three children by id and either builds the binding or throws
 * naming the first id not found. rootItemStrangerMusicHeader is the root itself, not a separate
 * child.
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

public final class ItemStrangerMusicHeaderBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final AppCompatImageView ivCover;

  /**
   * The same RelativeLayout object that getRoot returns.
   */
  public final RelativeLayout rootItemStrangerMusicHeader;

  public final TextView tvDes;

  public final TextView tvTitle;

  private ItemStrangerMusicHeaderBinding(RelativeLayout rootView,
      AppCompatImageView ivCover,
      RelativeLayout rootItemStrangerMusicHeader, TextView tvDes,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.rootItemStrangerMusicHeader = rootItemStrangerMusicHeader;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemStrangerMusicHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStrangerMusicHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; the parent supplies layout params only.
    View root = inflater.inflate(AppResources.layout.item_stranger_music_header, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStrangerMusicHeaderBinding bind(View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    missingId: {
      id = AppResources.id.iv_cover;
      AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root is reused directly with no lookup, so it can never be the view named as missing.
      // A non-RelativeLayout root throws ClassCastException here, after iv_cover is found.
      RelativeLayout rootItemStrangerMusicHeader = (RelativeLayout) rootView;

      // Order is iv_cover, tv_des, tv_title. With tv_des and tv_title both absent, the message
      // names tv_des.
      id = AppResources.id.tv_des;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStrangerMusicHeaderBinding((RelativeLayout) rootView, ivCover,
          rootItemStrangerMusicHeader, tvDes, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
