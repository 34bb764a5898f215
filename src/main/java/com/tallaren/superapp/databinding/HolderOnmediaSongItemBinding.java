/*
 * Binds the holder_onmedia_song_item layout: a RelativeLayout root with a LinearLayout container,
 * an AppCompatImageView and two TextViews. The inflate overloads create the view and pass it to
 * bind. bind resolves the four IDs in order before calling the private constructor, so every
 * public field is non-null once a binding exists.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderOnmediaSongItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout imageThumnailLl;

  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final TextView tvwNameSinger;

  @NonNull
  public final TextView tvwNameSong;

  private HolderOnmediaSongItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout imageThumnailLl, @NonNull AppCompatImageView imgThumb,
      @NonNull TextView tvwNameSinger, @NonNull TextView tvwNameSong) {
    this.rootView = rootView;
    this.imageThumnailLl = imageThumnailLl;
    this.imgThumb = imgThumb;
    this.tvwNameSinger = tvwNameSinger;
    this.tvwNameSong = tvwNameSong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, narrowed from View; it is not looked up by ID.
    return rootView;
  }

  @NonNull
  public static HolderOnmediaSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnmediaSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater so root is the item's own RelativeLayout, which bind
    // casts. attachToParent is honoured by addView afterwards.
    View root = inflater.inflate(AppResources.layout.holder_onmedia_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOnmediaSongItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The container is checked first, so a layout lacking both it and img_thumb reports
      // image_thumnail_ll.
      id = AppResources.id.image_thumnail_ll;
      LinearLayout imageThumnailLl = ViewBindings.findChildViewById(rootView, id);
      if (imageThumnailLl == null) {
        break missingId;
      }

      id = AppResources.id.img_thumb;
      AppCompatImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = AppResources.id.tvw_name_singer;
      TextView tvwNameSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvwNameSinger == null) {
        break missingId;
      }

      id = AppResources.id.tvw_name_song;
      TextView tvwNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvwNameSong == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new HolderOnmediaSongItemBinding((RelativeLayout) rootView, imageThumnailLl, imgThumb,
          tvwNameSinger, tvwNameSong);
    }
    // No partial binding is returned; the exception text carries the resource name of the first ID
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
