/*
 * Binds the fragment_top_song layout, rooted in a RelativeLayout, to a floating action button, the
 * song RecyclerView, two notice texts and a ProgressLoading indicator. The inflate overloads
 * produce the view tree and delegate to bind. bind resolves the five children by id in order and
 * builds the object only if all of them exist. The first missing id is reported through a
 * NullPointerException, so callers never see a partly filled binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.FloatButton.FloatingActionButton;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentTopSongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabHome;

  @NonNull
  public final RecyclerView searchSongListview;

  @NonNull
  public final TextView searchSongNoteEmpty;

  @NonNull
  public final TextView searchSongNoteNotFound;

  @NonNull
  public final ProgressLoading searchSongProgressbar;

  /**
   * Private so that every instance passes through bind's null checks.
   */
  private FragmentTopSongBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabHome, @NonNull RecyclerView searchSongListview,
      @NonNull TextView searchSongNoteEmpty, @NonNull TextView searchSongNoteNotFound,
      @NonNull ProgressLoading searchSongProgressbar) {
    this.rootView = rootView;
    this.fabHome = fabHome;
    this.searchSongListview = searchSongListview;
    this.searchSongNoteEmpty = searchSongNoteEmpty;
    this.searchSongNoteNotFound = searchSongNoteNotFound;
    this.searchSongProgressbar = searchSongProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; the caller adds getRoot to a container later.
   */
  @NonNull
  public static FragmentTopSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for the root's layout params. When attachToParent is true,
   * parent must be non-null, since addView attaches the root afterwards.
   */
  @NonNull
  public static FragmentTopSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_top_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id assignment comes before each lookup so the break leaves the right id. A layout missing
   * both search_song_note_empty and search_song_progressbar reports search_song_note_empty, the
   * earlier one.
   */
  @NonNull
  public static FragmentTopSongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.fab_home;
      FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
      if (fabHome == null) {
        break missingId;
      }

      id = AppResources.id.search_song_listview;
      RecyclerView searchSongListview = ViewBindings.findChildViewById(rootView, id);
      if (searchSongListview == null) {
        break missingId;
      }

      id = AppResources.id.search_song_note_empty;
      TextView searchSongNoteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchSongNoteEmpty == null) {
        break missingId;
      }

      id = AppResources.id.search_song_note_not_found;
      TextView searchSongNoteNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchSongNoteNotFound == null) {
        break missingId;
      }

      id = AppResources.id.search_song_progressbar;
      ProgressLoading searchSongProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (searchSongProgressbar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentTopSongBinding((RelativeLayout) rootView, fabHome, searchSongListview,
          searchSongNoteEmpty, searchSongNoteNotFound, searchSongProgressbar);
    }
    // getResourceName can itself throw Resources.NotFoundException for an id that is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
