/*
 * Binds the views of the fragment_upload_song layout to typed, final fields so callers can use
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up fifteen child views by id in a fixed order and builds an instance only when every
 * one is found. Otherwise it throws, naming the first missing id. The constructor is private, so
 * each instance comes from bind and all sixteen fields, the root included, are non-null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentUploadSongBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to CoordinatorLayout, and it is exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView icBackToolbar;

  @NonNull
  public final AppCompatImageView icDeleteSearch;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout layoutSearchView;

  /**
   * The view's declared type is the app's own ProgressLoading class, so the layout element with
   * this id must be that class or a subclass.
   */
  @NonNull
  public final ProgressLoading progressLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchSongNoteNotFound;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmptyDescription;

  @NonNull
  public final AppCompatTextView tvEmptyTitle;

  @NonNull
  public final ConstraintLayout viewContainer;

  @NonNull
  public final ConstraintLayout viewEmpty;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument can be null.
   */
  private FragmentUploadSongBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatEditText edtSearch,
      @NonNull AppCompatImageView icBackToolbar, @NonNull AppCompatImageView icDeleteSearch,
      @NonNull AppCompatImageView imgEmpty, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout layoutSearchView, @NonNull ProgressLoading progressLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchSongNoteNotFound,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvEmptyDescription,
      @NonNull AppCompatTextView tvEmptyTitle, @NonNull ConstraintLayout viewContainer,
      @NonNull ConstraintLayout viewEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.edtSearch = edtSearch;
    this.icBackToolbar = icBackToolbar;
    this.icDeleteSearch = icDeleteSearch;
    this.imgEmpty = imgEmpty;
    this.ivSearch = ivSearch;
    this.layoutSearchView = layoutSearchView;
    this.progressLoading = progressLoading;
    this.recyclerView = recyclerView;
    this.searchSongNoteNotFound = searchSongNoteNotFound;
    this.toolbar = toolbar;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.viewContainer = viewContainer;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the same object bind received, typed as the layout's root CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentUploadSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while this
    // method decides on attaching.
    View root = inflater.inflate(AppResources.layout.fragment_upload_song, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root view, whether inflated here or elsewhere, as long as it is a
   * CoordinatorLayout that holds every listed id. Otherwise it throws.
   */
  @NonNull
  public static FragmentUploadSongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it holds the id just missed. For example,
      // if appBarLayout is found but edtSearch is not, the second break leaves id equal to
      // AppResources.id.edtSearch.
      id = AppResources.id.appBarLayout;
      // findChildViewById returns null when no view under rootView has this id. A view with the id
      // but a different type fails here with ClassCastException instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = AppResources.id.icBackToolbar;
      AppCompatImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icBackToolbar == null) {
        break missingId;
      }

      id = AppResources.id.icDeleteSearch;
      AppCompatImageView icDeleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteSearch == null) {
        break missingId;
      }

      id = AppResources.id.imgEmpty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = AppResources.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = AppResources.id.layout_search_view;
      RelativeLayout layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = AppResources.id.progressLoading;
      ProgressLoading progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.search_song_note_not_found;
      TextView searchSongNoteNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchSongNoteNotFound == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tvEmptyDescription;
      AppCompatTextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = AppResources.id.tvEmptyTitle;
      AppCompatTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = AppResources.id.viewContainer;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Last of the fifteen lookups. Its break can only happen once the previous fourteen views
      // have all been found.
      id = AppResources.id.viewEmpty;
      ConstraintLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout. It is reached
      // only after every lookup has succeeded.
      return new FragmentUploadSongBinding((CoordinatorLayout) rootView, appBarLayout, edtSearch,
          icBackToolbar, icDeleteSearch, imgEmpty, ivSearch, layoutSearchView, progressLoading,
          recyclerView, searchSongNoteNotFound, toolbar, tvEmptyDescription, tvEmptyTitle,
          viewContainer, viewEmpty);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind's @NonNull result holds whenever it returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
