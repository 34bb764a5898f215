/*
 * Binds the item_podcast layout, a LinearLayout root with a play icon, a RoundedImageView cover,
 * and a TextView for the podcast name. The inflate overloads build the tree and pass it to bind.
 * bind looks up the three children in a fixed order, stops at the first missing one, and throws a
 * NullPointerException that names its resource. Only a complete tree reaches the private
 * constructor.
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

public final class ItemPodcastBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imgPlay;

  public final RoundedImageView imgPodcast;

  public final TextView tvPodcastName;

  private ItemPodcastBinding(LinearLayout rootView,
      AppCompatImageView imgPlay, RoundedImageView imgPodcast,
      TextView tvPodcastName) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.imgPodcast = imgPodcast;
    this.tvPodcastName = tvPodcastName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPodcastBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout parameters on the returned
    // view.
    return inflate(inflater, null, false);
  }

  public static ItemPodcastBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the podcast item itself, and the addView below attaches
    // it on request. That path throws if parent is null.
    View root = inflater.inflate(AppResources.layout.item_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPodcastBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block returns on success, so the code after it is reached only through a break, with id
    // holding the failed lookup.
    missingId: {
      id = AppResources.id.img_play;
      AppCompatImageView imgPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = AppResources.id.img_podcast;
      RoundedImageView imgPodcast = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPodcast == null) {
        break missingId;
      }

      id = AppResources.id.tv_podcast_name;
      TextView tvPodcastName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPodcastName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A different root
      // type throws ClassCastException here.
      return new ItemPodcastBinding((LinearLayout) rootView, imgPlay, imgPodcast, tvPodcastName);
    }
    // For example, a layout missing only tv_podcast_name yields a message ending in
    // id/tv_podcast_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
