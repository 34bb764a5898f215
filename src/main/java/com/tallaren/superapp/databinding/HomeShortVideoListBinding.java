/*
 * Binds the home_short_video_list layout to four typed fields, with the same inflate-then-bind
 * flow as the other bindings in this package. Only bind calls the private constructor, and only
 * after all four children are found, so every public field is non-null. The child IDs match those
 * of the main video list binding. Here, however, image_next_layout is cast to AppCompatImageView,
 * so the two layouts cannot swap bindings without a ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class HomeShortVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageNextLayout;

  @NonNull
  public final RecyclerView rcvVideoList;

  @NonNull
  public final AppCompatTextView tvHashtagName;

  @NonNull
  public final ConstraintLayout viewHashtagVideo;

  private HomeShortVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageNextLayout, @NonNull RecyclerView rcvVideoList,
      @NonNull AppCompatTextView tvHashtagName, @NonNull ConstraintLayout viewHashtagVideo) {
    this.rootView = rootView;
    this.imageNextLayout = imageNextLayout;
    this.rcvVideoList = rcvVideoList;
    this.tvHashtagName = tvHashtagName;
    this.viewHashtagVideo = viewHashtagVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeShortVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShortVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards only when asked. The parent
    // argument therefore gives layout params even when attachToParent is false, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.home_short_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeShortVideoListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Setting id before each lookup keeps the last attempted ID available after a break, for the
    // error message below.
    missingId: {
      id = AppResources.id.image_next_layout;
      AppCompatImageView imageNextLayout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNextLayout == null) {
        break missingId;
      }

      id = AppResources.id.rcv_video_list;
      RecyclerView rcvVideoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvVideoList == null) {
        break missingId;
      }

      id = AppResources.id.tv_hashtag_name;
      AppCompatTextView tvHashtagName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHashtagName == null) {
        break missingId;
      }

      id = AppResources.id.view_hashtag_video;
      ConstraintLayout viewHashtagVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewHashtagVideo == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new HomeShortVideoListBinding((ConstraintLayout) rootView, imageNextLayout,
          rcvVideoList, tvHashtagName, viewHashtagVideo);
    }
    // Example: with tv_hashtag_name absent, the two earlier lookups succeed, id stays at
    // tv_hashtag_name, and the exception names package:id/tv_hashtag_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
