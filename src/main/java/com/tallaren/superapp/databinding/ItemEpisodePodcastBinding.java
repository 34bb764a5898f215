/*
 * Wraps one inflated row layout whose root is a LinearLayout and exposes eleven of its child views
 * as final fields: a RoundedImageView, four AppCompatImageView icons, an inner LinearLayout and
 * five text views. Both inflate overloads end in bind, which looks up every child by resource id
 * in a fixed order and only then calls the private constructor. A binding therefore exists only
 * once all eleven views were found. getRoot returns the same root view that bind received, and
 * callers add or reuse it from there.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemEpisodePodcastBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RoundedImageView imgAvatar;

  public final AppCompatImageView imgDownload;

  public final AppCompatImageView imgMore;

  public final AppCompatImageView imgPlayTime;

  public final AppCompatImageView imgSave;

  public final LinearLayout llPlayTime;

  public final TextView textView4;

  public final TextView tvCreatedAt;

  public final TextView tvEpisodeName;

  public final TextView tvInfo;

  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no public field is ever
   * null on a binding that reaches callers.
   */
  private ItemEpisodePodcastBinding(LinearLayout rootView,
      RoundedImageView imgAvatar, AppCompatImageView imgDownload,
      AppCompatImageView imgMore, AppCompatImageView imgPlayTime,
      AppCompatImageView imgSave, LinearLayout llPlayTime,
      TextView textView4, TextView tvCreatedAt, TextView tvEpisodeName,
      TextView tvInfo, TextView tvTime) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgDownload = imgDownload;
    this.imgMore = imgMore;
    this.imgPlayTime = imgPlayTime;
    this.imgSave = imgSave;
    this.llPlayTime = llPlayTime;
    this.textView4 = textView4;
    this.tvCreatedAt = tvCreatedAt;
    this.tvEpisodeName = tvEpisodeName;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  public static ItemEpisodePodcastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEpisodePodcastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here, and the
    // explicit addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.item_episode_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException instead of returning a partial binding. The final cast of
   * rootView to LinearLayout throws ClassCastException if the layout's root is of another type.
   */
  public static ItemEpisodePodcastBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view that was
    // missing, and later ids are never checked. Example: if img_avatar is found but img_download
    // is not, the exception names img_download, even if tv_time is missing too.
    missingId: {
      id = AppResources.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = AppResources.id.img_download;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = AppResources.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = AppResources.id.img_play_time;
      AppCompatImageView imgPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayTime == null) {
        break missingId;
      }

      id = AppResources.id.img_save;
      AppCompatImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = AppResources.id.ll_play_time;
      LinearLayout llPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPlayTime == null) {
        break missingId;
      }

      id = AppResources.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = AppResources.id.tv_createdAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = AppResources.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = AppResources.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemEpisodePodcastBinding((LinearLayout) rootView, imgAvatar, imgDownload, imgMore,
          imgPlayTime, imgSave, llPlayTime, textView4, tvCreatedAt, tvEpisodeName, tvInfo, tvTime);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads
    // "Missing required view with ID: <package>:id/img_download" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
