/*
 * Gives typed access to the home_main_music_list layout: a RecyclerView, two text views and a
 * nested ConstraintLayout under a ConstraintLayout root. The inflate overloads create the tree and
 * pass it to bind. bind looks up the four children in order and builds the instance only when all
 * of them exist.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class HomeMainMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView imageNextLayout;

  @NonNull
  public final RecyclerView rcvMusicList;

  @NonNull
  public final AppCompatTextView tvHashtagName;

  /**
   * Unlike the other fields, this is found by the camel-case ID viewMusicTitle. The layout must
   * declare the ID with exactly that spelling.
   */
  @NonNull
  public final ConstraintLayout viewMusicTitle;

  private HomeMainMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView imageNextLayout, @NonNull RecyclerView rcvMusicList,
      @NonNull AppCompatTextView tvHashtagName, @NonNull ConstraintLayout viewMusicTitle) {
    this.rootView = rootView;
    this.imageNextLayout = imageNextLayout;
    this.rcvMusicList = rcvMusicList;
    this.tvHashtagName = tvHashtagName;
    this.viewMusicTitle = viewMusicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMainMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMainMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the music list root. addView attaches it only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_main_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMainMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching. A null result breaks out with that ID kept,
    // and the lookups after it are skipped.
    missingId: {
      id = R.id.image_next_layout;
      AppCompatTextView imageNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageNextLayout == null) {
        break missingId;
      }

      id = R.id.rcv_music_list;
      RecyclerView rcvMusicList = ViewBindings.findChildViewById(rootView, id);
      if (rcvMusicList == null) {
        break missingId;
      }

      id = R.id.tv_hashtag_name;
      AppCompatTextView tvHashtagName = ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagName == null) {
        break missingId;
      }

      id = R.id.viewMusicTitle;
      ConstraintLayout viewMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HomeMainMusicListBinding((ConstraintLayout) rootView, imageNextLayout,
          rcvMusicList, tvHashtagName, viewMusicTitle);
    }
    // Reached only through a break. It reports the resource name of the first ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
