/*
 * Binds the stub_fragment_stranger_music layout, a RelativeLayout root with a progress container,
 * a ProgressLoading indicator, a new-room LinearLayout, a note TextView, a RecyclerView, a
 * SwipyRefreshLayout and an included sticky tab. The included tab is not stored as a plain view:
 * bind passes it to LayoutFilterStrangerV5Binding.bind and keeps that nested holder. Inflation
 * ends in bind, which resolves each required view in a fixed order and throws naming the first one
 * missing.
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

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;

public final class StubFragmentStrangerMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProgressMusic;

  /**
   * This is the root itself, assigned in bind without a lookup; getRoot() returns the same object.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final ProgressLoading strangerMusicLoadingProgressbar;

  @NonNull
  public final LinearLayout strangerMusicNewRoomLayout;

  @NonNull
  public final TextView strangerMusicNoteText;

  @NonNull
  public final RecyclerView strangerMusicRecycleview;

  /**
   * Holds a nested holder built from the view with id stranger_music_sticky_tab, rather than that
   * view itself.
   */
  @NonNull
  public final LayoutFilterStrangerV5Binding strangerMusicStickyTab;

  @NonNull
  public final SwipyRefreshLayout strangerMusicSwipyLayout;

  private StubFragmentStrangerMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgressMusic, @NonNull RelativeLayout rlParent,
      @NonNull ProgressLoading strangerMusicLoadingProgressbar,
      @NonNull LinearLayout strangerMusicNewRoomLayout, @NonNull TextView strangerMusicNoteText,
      @NonNull RecyclerView strangerMusicRecycleview,
      @NonNull LayoutFilterStrangerV5Binding strangerMusicStickyTab,
      @NonNull SwipyRefreshLayout strangerMusicSwipyLayout) {
    this.rootView = rootView;
    this.layoutProgressMusic = layoutProgressMusic;
    this.rlParent = rlParent;
    this.strangerMusicLoadingProgressbar = strangerMusicLoadingProgressbar;
    this.strangerMusicNewRoomLayout = strangerMusicNewRoomLayout;
    this.strangerMusicNoteText = strangerMusicNoteText;
    this.strangerMusicRecycleview = strangerMusicRecycleview;
    this.strangerMusicStickyTab = strangerMusicStickyTab;
    this.strangerMusicSwipyLayout = strangerMusicSwipyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubFragmentStrangerMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubFragmentStrangerMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs only layout parameters. Attaching is explicit below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.stub_fragment_stranger_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubFragmentStrangerMusicBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.id.layout_progress_music;
      RelativeLayout layoutProgressMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressMusic == null) {
        break missingId;
      }

      // rlParent is taken from rootView between lookups without changing id, so it never triggers
      // a break; the root must be a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = AppResources.id.stranger_music_loading_progressbar;
      ProgressLoading strangerMusicLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicLoadingProgressbar == null) {
        break missingId;
      }

      id = AppResources.id.stranger_music_new_room_layout;
      LinearLayout strangerMusicNewRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicNewRoomLayout == null) {
        break missingId;
      }

      id = AppResources.id.stranger_music_note_text;
      TextView strangerMusicNoteText = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicNoteText == null) {
        break missingId;
      }

      id = AppResources.id.stranger_music_recycleview;
      RecyclerView strangerMusicRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicRecycleview == null) {
        break missingId;
      }

      id = AppResources.id.stranger_music_sticky_tab;
      // The tab is looked up as a plain View because its typed form comes from the nested bind on
      // the next line. A null result here breaks out like the other lookups.
      View strangerMusicStickyTab = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicStickyTab == null) {
        break missingId;
      }
      // The nested bind runs before stranger_music_swipy_layout is checked, so the tab is bound
      // even if the swipy layout then turns out to be missing and the outer bind throws. Any
      // exception thrown by the nested bind propagates directly and does not go through the error
      // below.
      LayoutFilterStrangerV5Binding binding_strangerMusicStickyTab = LayoutFilterStrangerV5Binding.bind(strangerMusicStickyTab);

      id = AppResources.id.stranger_music_swipy_layout;
      SwipyRefreshLayout strangerMusicSwipyLayout = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicSwipyLayout == null) {
        break missingId;
      }

      return new StubFragmentStrangerMusicBinding((RelativeLayout) rootView, layoutProgressMusic,
          rlParent, strangerMusicLoadingProgressbar, strangerMusicNewRoomLayout,
          strangerMusicNoteText, strangerMusicRecycleview, binding_strangerMusicStickyTab,
          strangerMusicSwipyLayout);
    }
    // Example: if stranger_music_note_text is missing, the progress container, indicator and
    // new-room layout have already been found and id holds stranger_music_note_text. The recycler,
    // tab and swipy layout are never searched, and the message names the note text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
