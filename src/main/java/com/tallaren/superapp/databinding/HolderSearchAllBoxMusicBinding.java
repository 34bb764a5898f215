/*
 * Binds the holder_search_all_box_music layout, which holds two titled sections, each with its own
 * header row, title text, see-all view and list, separated by divider views. inflate creates the
 * tree and forwards its root to bind; bind also accepts a root inflated elsewhere. bind casts the
 * root and then checks ten children in a fixed order, building the holder only when all ten exist.
 * On the first gap it stops and reports that view's resource name. The same RelativeLayout object
 * backs both rootView and layoutRoot.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class HolderSearchAllBoxMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  /**
   * Header row of the second section, looked up separately from layoutTitle.
   */
  @NonNull
  public final LinearLayout layoutSongTitle;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View line;

  @NonNull
  public final View lineMiddle;

  /**
   * The two lists are distinct views with separate ids, so each needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerMv;

  @NonNull
  public final RecyclerView recyclerSong;

  @NonNull
  public final TextDrawableView tvSeeAll;

  @NonNull
  public final TextDrawableView tvSeeAllSong;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final TextView tvTitle;

  private HolderSearchAllBoxMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout layoutSongTitle,
      @NonNull LinearLayout layoutTitle, @NonNull View line, @NonNull View lineMiddle,
      @NonNull RecyclerView recyclerMv, @NonNull RecyclerView recyclerSong,
      @NonNull TextDrawableView tvSeeAll, @NonNull TextDrawableView tvSeeAllSong,
      @NonNull TextView tvSongTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutSongTitle = layoutSongTitle;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.lineMiddle = lineMiddle;
    this.recyclerMv = recyclerMv;
    this.recyclerSong = recyclerSong;
    this.tvSeeAll = tvSeeAll;
    this.tvSeeAllSong = tvSeeAllSong;
    this.tvSongTitle = tvSongTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchAllBoxMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent, so the root element's layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchAllBoxMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; a true value would return
    // the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.holder_search_all_box_music, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise addView is
      // called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchAllBoxMusicBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks here with id still set to the failing id. For example, if both
    // recycler_mv and tv_see_all_song are absent, the message names recycler_mv because it is
    // checked first.
    missingId: {
      // Cast happens before any lookup; a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_song_title;
      // findChildViewById walks rootView's children and their subtrees, not rootView itself, and
      // yields null when nothing matches.
      LinearLayout layoutSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongTitle == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // line and line_middle are separate ids; both must be present for bind to succeed.
      id = R.id.line_middle;
      View lineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.recycler_mv;
      RecyclerView recyclerMv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMv == null) {
        break missingId;
      }

      id = R.id.recycler_song;
      RecyclerView recyclerSong = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSong == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextDrawableView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_see_all_song;
      TextDrawableView tvSeeAllSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllSong == null) {
        break missingId;
      }

      id = R.id.tv_song_title;
      TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new HolderSearchAllBoxMusicBinding((RelativeLayout) rootView, layoutRoot,
          layoutSongTitle, layoutTitle, line, lineMiddle, recyclerMv, recyclerSong, tvSeeAll,
          tvSeeAllSong, tvSongTitle, tvTitle);
    }
    // Converts the int id into its package:type/name string; an id unknown to these resources
    // makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
