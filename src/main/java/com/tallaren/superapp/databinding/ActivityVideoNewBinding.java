/*
 * Holds the views of a ConstraintLayout screen: a close icon, a ProgressLoading indicator, a
 * media3 DefaultTimeBar, a RecyclerView list and a progress text. inflate creates the tree and
 * passes it to bind. bind looks up five children by id in a fixed order and builds the holder, or
 * throws NullPointerException naming the first absent id. The root is held both as rootView and as
 * main.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class ActivityVideoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exoClose;

  @NonNull
  public final ProgressLoading exoLoading;

  /**
   * Typed as DefaultTimeBar, so the view under exo_progress must be that class or a subclass.
   * Otherwise the assignment from the generic lookup throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Identical to rootView. bind takes it from the root view rather than by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvListVideo;

  @NonNull
  public final AppCompatTextView tvProgress;

  private ActivityVideoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView exoClose, @NonNull ProgressLoading exoLoading,
      @NonNull DefaultTimeBar exoProgress, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvListVideo, @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.exoClose = exoClose;
    this.exoLoading = exoLoading;
    this.exoProgress = exoProgress;
    this.main = main;
    this.rvListVideo = rvListVideo;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The parent only determines
    // layout params.
    View root = inflater.inflate(AppResources.layout.activity_video_new, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Each step sets id before searching, so a break reports the first missing id among exo_close,
    // exo_loading, exo_progress, rv_list_video and tv_progress, in that order.
    missingId: {
      id = AppResources.id.exo_close;
      AppCompatImageView exoClose = ViewBindings.findChildViewById(rootView, id);
      if (exoClose == null) {
        break missingId;
      }

      id = AppResources.id.exo_loading;
      ProgressLoading exoLoading = ViewBindings.findChildViewById(rootView, id);
      if (exoLoading == null) {
        break missingId;
      }

      id = AppResources.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // Cast without lookup. It leaves id unchanged and throws ClassCastException if the root
      // isn't a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.rv_list_video;
      RecyclerView rvListVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvListVideo == null) {
        break missingId;
      }

      id = AppResources.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new ActivityVideoNewBinding((ConstraintLayout) rootView, exoClose, exoLoading,
          exoProgress, main, rvListVideo, tvProgress);
    }
    // The resource name replaces the bare integer id, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
