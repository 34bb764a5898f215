/*
 * Binds the near-you layout, rooted in a CoordinatorLayout, to typed fields for a
 * SwipyRefreshLayout, a RecyclerView, a ProgressLoading, a TextView and a RelativeLayout, plus two
 * nested bindings for included layouts. inflate builds the hierarchy from
 * R.layout.fragment_near_you and passes it to bind. bind resolves children in a fixed order and,
 * for each included layout, finds its root view and delegates to that layout's own bind. A missing
 * view here or a failure inside a nested bind stops construction, so a returned binding has every
 * field set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.SwipyRefresh.SwipyRefreshLayout;

/**
 * View binding for {@code res/layout/fragment_near_you.xml}.
 */
public final class FragmentNearYouBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppbarSettingV5Binding layoutAppbar;

  @NonNull
  public final LayoutFilterStrangerV5Binding layoutFilter;

  @NonNull
  public final RelativeLayout layoutProgressMusic;

  @NonNull
  public final ProgressLoading strangerMusicLoadingProgressbar;

  @NonNull
  public final TextView strangerMusicNoteText;

  @NonNull
  public final RecyclerView strangerMusicRecycleview;

  @NonNull
  public final SwipyRefreshLayout strangerMusicSwipyLayout;

  /**
   * Private, so the only way to get an instance is through bind with every argument already
   * checked.
   */
  private FragmentNearYouBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppbarSettingV5Binding layoutAppbar,
      @NonNull LayoutFilterStrangerV5Binding layoutFilter,
      @NonNull RelativeLayout layoutProgressMusic,
      @NonNull ProgressLoading strangerMusicLoadingProgressbar,
      @NonNull TextView strangerMusicNoteText, @NonNull RecyclerView strangerMusicRecycleview,
      @NonNull SwipyRefreshLayout strangerMusicSwipyLayout) {
    this.rootView = rootView;
    this.layoutAppbar = layoutAppbar;
    this.layoutFilter = layoutFilter;
    this.layoutProgressMusic = layoutProgressMusic;
    this.strangerMusicLoadingProgressbar = strangerMusicLoadingProgressbar;
    this.strangerMusicNoteText = strangerMusicNoteText;
    this.strangerMusicRecycleview = strangerMusicRecycleview;
    this.strangerMusicSwipyLayout = strangerMusicSwipyLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root already cast to CoordinatorLayout in bind.
    return rootView;
  }

  @NonNull
  public static FragmentNearYouBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout_ attributes
    // from XML are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root instead of the parent; attaching
    // is done separately below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_near_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearYouBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.layoutAppbar;
      // Fetched as a plain View because only its binding is stored; the included layout's own bind
      // decides which root type it needs.
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a missing child inside the app bar fails
      // there, with that binding's own error, even if later views here are also absent.
      AppbarSettingV5Binding binding_layoutAppbar = AppbarSettingV5Binding.bind(layoutAppbar);

      id = R.id.layoutFilter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // Same pattern as the app bar: locate the include's root by id, then let the nested binding
      // resolve its children.
      LayoutFilterStrangerV5Binding binding_layoutFilter = LayoutFilterStrangerV5Binding.bind(layoutFilter);

      id = R.id.layout_progress_music;
      RelativeLayout layoutProgressMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressMusic == null) {
        break missingId;
      }

      id = R.id.stranger_music_loading_progressbar;
      // findChildViewById is generic, so assigning to ProgressLoading casts; a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      ProgressLoading strangerMusicLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.stranger_music_note_text;
      TextView strangerMusicNoteText = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicNoteText == null) {
        break missingId;
      }

      id = R.id.stranger_music_recycleview;
      RecyclerView strangerMusicRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicRecycleview == null) {
        break missingId;
      }

      id = R.id.stranger_music_swipy_layout;
      SwipyRefreshLayout strangerMusicSwipyLayout = ViewBindings.findChildViewById(rootView, id);
      if (strangerMusicSwipyLayout == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's order; the cast requires the
      // root to be a CoordinatorLayout.
      return new FragmentNearYouBinding((CoordinatorLayout) rootView, binding_layoutAppbar,
          binding_layoutFilter, layoutProgressMusic, strangerMusicLoadingProgressbar,
          strangerMusicNoteText, strangerMusicRecycleview, strangerMusicSwipyLayout);
    }
    // For example, a missing stranger_music_note_text leaves id at that value, and the message
    // ends with :id/stranger_music_note_text after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
