/*
 * Binds the bottom_sheet_more_song_playlist layout, a LinearLayout root with three LinearLayout
 * children, to public final fields. Both inflate overloads end in bind, which finds the three
 * children by id in order. It builds the binding only if all three exist, and otherwise throws
 * with the first missing id's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class BottomSheetMoreSongPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linerChooseSong;

  @NonNull
  public final LinearLayout linerDeleteAll;

  @NonNull
  public final LinearLayout linerSearchInTheList;

  /**
   * Only bind calls this, after null-checking each child, which keeps the public fields non-null.
   */
  private BottomSheetMoreSongPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linerChooseSong, @NonNull LinearLayout linerDeleteAll,
      @NonNull LinearLayout linerSearchInTheList) {
    this.rootView = rootView;
    this.linerChooseSong = linerChooseSong;
    this.linerDeleteAll = linerDeleteAll;
    this.linerSearchInTheList = linerSearchInTheList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreSongPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreSongPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_more_song_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreSongPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress, so a break from any of the three checks reports the right
    // view.
    missingId: {
      id = R.id.liner_choose_song;
      LinearLayout linerChooseSong = ViewBindings.findChildViewById(rootView, id);
      if (linerChooseSong == null) {
        break missingId;
      }

      id = R.id.liner_delete_all;
      LinearLayout linerDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (linerDeleteAll == null) {
        break missingId;
      }

      id = R.id.liner_search_in_the_list;
      LinearLayout linerSearchInTheList = ViewBindings.findChildViewById(rootView, id);
      if (linerSearchInTheList == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass; a non-LinearLayout root throws
      // ClassCastException.
      return new BottomSheetMoreSongPlaylistBinding((LinearLayout) rootView, linerChooseSong,
          linerDeleteAll, linerSearchInTheList);
    }
    // For example, if liner_delete_all is absent, liner_choose_song is found, the second lookup
    // breaks, and its package:type/entry name goes into the message. liner_search_in_the_list is
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
