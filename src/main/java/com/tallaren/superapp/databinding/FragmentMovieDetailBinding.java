/*
 * Binds the fragment_movie_detail layout, whose root is a CoordinatorLayout, to seven child fields
 * plus one field for the root itself. inflate feeds the inflated root to bind, which finds each
 * child by ID and throws on the first one absent. layoutRoot is not looked up but taken from the
 * root, so it and getRoot always refer to the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentMovieDetailBinding implements ViewBinding {
  /**
   * The root given to bind. The same object is also stored as layoutRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frController;

  @NonNull
  public final FrameLayout frVideo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout layoutEpisode;

  /**
   * Always the root itself, not a descendant, and identical to what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, called only by bind after all seven lookups have returned non-null views.
   */
  private FragmentMovieDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frController, @NonNull FrameLayout frVideo,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivVideo,
      @NonNull LinearLayout layoutEpisode, @NonNull CoordinatorLayout layoutRoot,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.frController = frController;
    this.frVideo = frVideo;
    this.ivClose = ivClose;
    this.ivVideo = ivVideo;
    this.layoutEpisode = layoutEpisode;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Attaching, when asked,
    // is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups follow alphabetical field order, so with both frVideo and scroll_view absent, the
    // message names frVideo.
    missingId: {
      // ID styles are mixed (frController beside iv_close). Each must match the layout exactly, as
      // each spelling is its own R.id constant.
      id = R.id.frController;
      FrameLayout frController = ViewBindings.findChildViewById(rootView, id);
      if (frController == null) {
        break missingId;
      }

      id = R.id.frVideo;
      FrameLayout frVideo = ViewBindings.findChildViewById(rootView, id);
      if (frVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_episode;
      LinearLayout layoutEpisode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpisode == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, so it needs no null check. If the root
      // is not a CoordinatorLayout, this cast throws ClassCastException before the remaining
      // lookups run.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The same root appears twice in this call, once as rootView and once as layoutRoot.
      return new FragmentMovieDetailBinding((CoordinatorLayout) rootView, frController, frVideo,
          ivClose, ivVideo, layoutEpisode, layoutRoot, recyclerView, scrollView);
    }
    // Gives the package:id/entry name, e.g. "<package>:id/layout_episode" when that LinearLayout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
