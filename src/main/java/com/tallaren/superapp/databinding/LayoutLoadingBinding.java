/*
 * Wraps the inflated loading screen layout and holds typed references to its retry, empty, error
 * and progress views under a LinearLayout root. Callers get an instance either from inflate, which
 * builds the view tree and then calls bind, or from bind on a tree they already hold. bind looks
 * up each required child by id in a fixed order and fails fast with the name of the first one
 * absent, so a constructed binding never holds a null view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar emptyProgress;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as the root view; bind assigns it by casting rootView rather than by an id lookup,
   * so it is never reported missing.
   */
  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView loadingEmpty;

  @NonNull
  public final LinearLayout loadingErrorLayout;

  @NonNull
  public final TextView loadingerror;

  @NonNull
  public final TextView loadingerrorSubtext;

  @NonNull
  public final FrameLayout progressBarLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRetry,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar emptyProgress,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout layoutMain,
      @NonNull TextView loadingEmpty, @NonNull LinearLayout loadingErrorLayout,
      @NonNull TextView loadingerror, @NonNull TextView loadingerrorSubtext,
      @NonNull FrameLayout progressBarLayout) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.emptyLayout = emptyLayout;
    this.emptyProgress = emptyProgress;
    this.icon = icon;
    this.layoutMain = layoutMain;
    this.loadingEmpty = loadingEmpty;
    this.loadingErrorLayout = loadingErrorLayout;
    this.loadingerror = loadingerror;
    this.loadingerrorSubtext = loadingerrorSubtext;
    this.progressBarLayout = progressBarLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so the parent only supplies layout parameters,
   * then adds the root itself when asked; passing true requires a non-null parent because addView
   * is called on it.
   */
  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first missing view.
    int id;
    // Lookups run in a fixed order and each stores its id before searching, so when several views
    // are missing only the earliest in this order is reported; with empty_layout and icon both
    // absent, the error names empty_layout.
    missingId: {
      id = AppResources.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = AppResources.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = AppResources.id.empty_progress;
      ProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = AppResources.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself is the main layout, so it needs no search; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout, but only after the four
      // lookups above succeed.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = AppResources.id.loading_empty;
      TextView loadingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (loadingEmpty == null) {
        break missingId;
      }

      id = AppResources.id.loading_error_layout;
      LinearLayout loadingErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorLayout == null) {
        break missingId;
      }

      id = AppResources.id.loadingerror;
      TextView loadingerror = ViewBindings.findChildViewById(rootView, id);
      if (loadingerror == null) {
        break missingId;
      }

      id = AppResources.id.loadingerror_subtext;
      TextView loadingerrorSubtext = ViewBindings.findChildViewById(rootView, id);
      if (loadingerrorSubtext == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar_layout;
      FrameLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, btnRetry, emptyLayout, emptyProgress,
          icon, layoutMain, loadingEmpty, loadingErrorLayout, loadingerror, loadingerrorSubtext,
          progressBarLayout);
    }
    // Turns the numeric id into its full resource name so the exception text identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
