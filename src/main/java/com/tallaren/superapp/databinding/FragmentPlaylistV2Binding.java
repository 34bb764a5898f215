/*
 * Holds typed references to the views of the fragment_playlist_v2 layout. Either inflate method
 * inflates the layout and passes its root to bind, which finds each required child by id and
 * builds the binding only when all of them are present. Callers then reach the root through
 * getRoot, and the title, the list and three image views through the public final fields.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

@SuppressWarnings("all")
public final class FragmentPlaylistV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rcvPlayList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgClock;

  @NonNull
  public final AppCompatImageView imgMore;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null. The
   * arguments follow this parameter list, not the lookup order used in bind.
   */
  private FragmentPlaylistV2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView rcvPlayList, @NonNull TextView tvTitle,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgClock,
      @NonNull AppCompatImageView imgMore) {
    this.rootView = rootView;
    this.main = main;
    this.rcvPlayList = rcvPlayList;
    this.tvTitle = tvTitle;
    this.imgClose = imgClose;
    this.imgClock = imgClock;
    this.imgMore = imgMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params and the layout's own root
    // comes back. The view is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_playlist_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves id naming the missing view. If
    // img_clock is found but img_close is not, the message names img_close and no later lookup
    // runs.
    missingId: {
      id = AppResources.id.img_clock;
      AppCompatImageView imgClock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClock == null) {
        break missingId;
      }

      id = AppResources.id.img_close;
      AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.id.img_more;
      AppCompatImageView imgMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = AppResources.id.main;
      LinearLayout main = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = AppResources.id.rcv_play_list;
      RecyclerView rcvPlayList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvPlayList == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentPlaylistV2Binding((FrameLayout) rootView, main, rcvPlayList, tvTitle,
          imgClose, imgClock, imgMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
