/*
 * Binds the item_play_list_song layout, a ConstraintLayout root holding artist and song name
 * TextViews, an audio icon, a RoundedImageView avatar, and a LinearLayout background. The inflate
 * overloads produce the tree and pass it to bind. bind looks up the five children in declaration
 * order and throws a NullPointerException naming the first id it cannot find. Only a fully
 * resolved tree reaches the private constructor, so every public field of a returned binding is
 * non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPlayListSongBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView artist;

  public final AppCompatImageView imgAudio;

  public final RoundedImageView imgAvatar;

  public final LinearLayout linerBg;

  public final TextView songName;

  private ItemPlayListSongBinding(ConstraintLayout rootView, TextView artist,
      AppCompatImageView imgAudio, RoundedImageView imgAvatar,
      LinearLayout linerBg, TextView songName) {
    this.rootView = rootView;
    this.artist = artist;
    this.imgAudio = imgAudio;
    this.imgAvatar = imgAvatar;
    this.linerBg = linerBg;
    this.songName = songName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPlayListSongBinding inflate(LayoutInflater inflater) {
    // The null parent means the XML root's layout_ attributes produce no layout parameters for the
    // returned view.
    return inflate(inflater, null, false);
  }

  public static ItemPlayListSongBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the song row itself. Attaching is left to the check
    // below, so passing true together with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.item_play_list_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlayListSongBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to the id just tried. A successful pass returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = AppResources.id.artist;
      TextView artist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = AppResources.id.img_audio;
      AppCompatImageView imgAudio = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAudio == null) {
        break missingId;
      }

      id = AppResources.id.img_avatar;
      RoundedImageView imgAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = AppResources.id.liner_bg;
      // The view with id liner_bg must be a LinearLayout, or the cast throws ClassCastException
      // rather than the missing-view error.
      LinearLayout linerBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linerBg == null) {
        break missingId;
      }

      id = AppResources.id.song_name;
      TextView songName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens after all five lookups, so a missing child is
      // reported before a wrong root type.
      return new ItemPlayListSongBinding((ConstraintLayout) rootView, artist, imgAudio, imgAvatar,
          linerBg, songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
