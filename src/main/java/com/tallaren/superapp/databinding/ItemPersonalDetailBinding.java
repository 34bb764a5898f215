/*
 * Inflates or binds the item_personal_detail layout: a LinearLayout root with a play image, a
 * rounded song image and a song name. The inflate overloads inflate without attaching, add the
 * root to the parent when asked, and call bind. bind looks up the three children in order and
 * throws a NullPointerException naming the first missing id.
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

public final class ItemPersonalDetailBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts it to LinearLayout.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView imgPlay;

  public final RoundedImageView imgSong;

  public final TextView tvNameSong;

  private ItemPersonalDetailBinding(LinearLayout rootView,
      AppCompatImageView imgPlay,
      RoundedImageView imgSong,
      TextView tvNameSong) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.imgSong = imgSong;
    this.tvNameSong = tvNameSong;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPersonalDetailBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPersonalDetailBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(AppResources.layout.item_personal_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPersonalDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks decides the reported id: if img_play and tv_name_song are both absent, the
      // error names img_play.
      id = AppResources.id.img_play;
      AppCompatImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = AppResources.id.img_song;
      RoundedImageView imgSong = ViewBindings.findChildViewById(rootView, id);
      if (imgSong == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_song;
      TextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemPersonalDetailBinding((LinearLayout) rootView, imgPlay, imgSong, tvNameSong);
    }
    // Converts the numeric id to its resource name, for example id/img_song, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
