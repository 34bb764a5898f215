/*
 * Binds the bottom_sheet_more_episode_player layout: a LinearLayout root with the add-to-library
 * image, row and label plus the row with id liner_watch_program_being. Three of those ids are
 * shared with the episode-info binding, but each binding looks them up only within its own tree.
 * inflate builds the tree with attach off and adds it to parent on request. bind checks the four
 * ids in order, returning a fully set binding or throwing on the first one absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class BottomSheetMoreEpisodePlayerBinding implements ViewBinding {
  /**
   * bind casts the given view to this type, so the player layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgAddToLibraryPodcast;

  @NonNull
  public final LinearLayout linerAddToLibraryPodcast;

  @NonNull
  public final LinearLayout linerWatchProgramBeing;

  @NonNull
  public final AppCompatTextView tvAddToLibraryPodcast;

  /**
   * Private, so instances come only from bind once all four lookups are non-null. The constructor
   * just stores them.
   */
  private BottomSheetMoreEpisodePlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgAddToLibraryPodcast,
      @NonNull LinearLayout linerAddToLibraryPodcast,
      @NonNull LinearLayout linerWatchProgramBeing,
      @NonNull AppCompatTextView tvAddToLibraryPodcast) {
    this.rootView = rootView;
    this.imgAddToLibraryPodcast = imgAddToLibraryPodcast;
    this.linerAddToLibraryPodcast = linerAddToLibraryPodcast;
    this.linerWatchProgramBeing = linerWatchProgramBeing;
    this.tvAddToLibraryPodcast = tvAddToLibraryPodcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreEpisodePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreEpisodePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is always the layout's own root. parent,
    // when present, only shapes layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_more_episode_player, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent, otherwise this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreEpisodePlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_add_to_library_podcast;
      AppCompatImageView imgAddToLibraryPodcast = ViewBindings.findChildViewById(rootView, id);
      if (imgAddToLibraryPodcast == null) {
        break missingId;
      }

      id = R.id.liner_add_to_library_podcast;
      LinearLayout linerAddToLibraryPodcast = ViewBindings.findChildViewById(rootView, id);
      if (linerAddToLibraryPodcast == null) {
        break missingId;
      }

      id = R.id.liner_watch_program_being;
      LinearLayout linerWatchProgramBeing = ViewBindings.findChildViewById(rootView, id);
      if (linerWatchProgramBeing == null) {
        break missingId;
      }

      id = R.id.tv_add_to_library_podcast;
      AppCompatTextView tvAddToLibraryPodcast = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToLibraryPodcast == null) {
        break missingId;
      }

      // Built only after every lookup succeeded. The LinearLayout cast is the final check on the
      // tree.
      return new BottomSheetMoreEpisodePlayerBinding((LinearLayout) rootView,
          imgAddToLibraryPodcast, linerAddToLibraryPodcast, linerWatchProgramBeing,
          tvAddToLibraryPodcast);
    }
    // Turns the failing id into its package:type/entry name. An unknown id throws
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
