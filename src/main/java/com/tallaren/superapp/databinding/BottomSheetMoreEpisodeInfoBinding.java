/*
 * Binds the bottom_sheet_more_episode_info layout: a LinearLayout root whose four looked-up
 * children are the add-to-library image, row and label, and the row with id liner_view_podcast.
 * inflate builds the tree with attach off, optionally adds it to parent, then calls bind. bind
 * checks the four ids in order and either stores them all or throws naming the first one that is
 * missing.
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

public final class BottomSheetMoreEpisodeInfoBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's top element must be a LinearLayout
   * or construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgAddToLibraryPodcast;

  @NonNull
  public final LinearLayout linerAddToLibraryPodcast;

  @NonNull
  public final LinearLayout linerViewPodcast;

  @NonNull
  public final AppCompatTextView tvAddToLibraryPodcast;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each of the
   * four views. Nothing is re-checked here.
   */
  private BottomSheetMoreEpisodeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgAddToLibraryPodcast,
      @NonNull LinearLayout linerAddToLibraryPodcast, @NonNull LinearLayout linerViewPodcast,
      @NonNull AppCompatTextView tvAddToLibraryPodcast) {
    this.rootView = rootView;
    this.imgAddToLibraryPodcast = imgAddToLibraryPodcast;
    this.linerAddToLibraryPodcast = linerAddToLibraryPodcast;
    this.linerViewPodcast = linerViewPodcast;
    this.tvAddToLibraryPodcast = tvAddToLibraryPodcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the result is the layout's own root and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_more_episode_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreEpisodeInfoBinding bind(@NonNull View rootView) {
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

      id = R.id.liner_view_podcast;
      LinearLayout linerViewPodcast = ViewBindings.findChildViewById(rootView, id);
      if (linerViewPodcast == null) {
        break missingId;
      }

      id = R.id.tv_add_to_library_podcast;
      AppCompatTextView tvAddToLibraryPodcast = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToLibraryPodcast == null) {
        break missingId;
      }

      // Built only once all four lookups succeed. The cast here is the last point where the tree
      // can be rejected.
      return new BottomSheetMoreEpisodeInfoBinding((LinearLayout) rootView,
          imgAddToLibraryPodcast, linerAddToLibraryPodcast, linerViewPodcast,
          tvAddToLibraryPodcast);
    }
    // Resolves the failing int id to its resource name so the message identifies the view. An id
    // unknown to these resources throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
