/*
 * Binds the music ranking row, a LinearLayout holding artist and song text, a rounded avatar image
 * and a more-options image, to typed references. inflate inflates item_rank_music, attaches it
 * only on request, and calls bind. bind finds the four children by ID in the order artist,
 * img_avatar, img_more, song_name, stopping at the first missing one and throwing with its
 * resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRankMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artist;

  /**
   * Typed as RoundedImageView from the rounded image library; the view at img_avatar in the layout
   * must be of that type or the lookup's assignment fails.
   */
  @NonNull
  public final RoundedImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final TextView songName;

  private ItemRankMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView artist,
      @NonNull RoundedImageView imgAvatar, @NonNull AppCompatImageView imgMore,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.artist = artist;
    this.imgAvatar = imgAvatar;
    this.imgMore = imgMore;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater; the explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.item_rank_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankMusicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // For example, with artist and img_avatar present but img_more absent, id holds img_more at
    // the break, so it is the one reported and song_name is never searched for.
    missingId: {
      id = AppResources.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = AppResources.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = AppResources.id.img_more;
      AppCompatImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = AppResources.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemRankMusicBinding((LinearLayout) rootView, artist, imgAvatar, imgMore, songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
