/*
 * Binds the include_auto_next_video_view layout: a RelativeLayout root with seven required
 * children (four text views, an image view and a LinearLayout) plus a field for the root itself.
 * inflate builds the tree and passes it to bind. bind looks up the children in a fixed order and
 * calls the private constructor only when all are found. layoutAutoNextVideo is the root cast to
 * RelativeLayout, not a looked-up child, so it and getRoot return the same instance.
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
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class IncludeAutoNextVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAgreeAutoNext;

  @NonNull
  public final TextView buttonCancelAutoNext;

  @NonNull
  public final AppCompatImageView ivCoverAutoNext;

  @NonNull
  public final LinearLayout layoutActionAutoNext;

  /**
   * The root RelativeLayout itself, identical to rootView; it is never searched for by ID.
   */
  @NonNull
  public final RelativeLayout layoutAutoNextVideo;

  @NonNull
  public final TextView tvDescriptionAutoNext;

  /**
   * Cast to TextView in bind, as are the other three text fields, so any TextView subclass in the
   * layout is accepted.
   */
  @NonNull
  public final TextView tvTimeAutoNext;

  @NonNull
  public final TextView tvTitleAutoNext;

  private IncludeAutoNextVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonAgreeAutoNext, @NonNull TextView buttonCancelAutoNext,
      @NonNull AppCompatImageView ivCoverAutoNext, @NonNull LinearLayout layoutActionAutoNext,
      @NonNull RelativeLayout layoutAutoNextVideo, @NonNull TextView tvDescriptionAutoNext,
      @NonNull TextView tvTimeAutoNext, @NonNull TextView tvTitleAutoNext) {
    this.rootView = rootView;
    this.buttonAgreeAutoNext = buttonAgreeAutoNext;
    this.buttonCancelAutoNext = buttonCancelAutoNext;
    this.ivCoverAutoNext = ivCoverAutoNext;
    this.layoutActionAutoNext = layoutActionAutoNext;
    this.layoutAutoNextVideo = layoutAutoNextVideo;
    this.tvDescriptionAutoNext = tvDescriptionAutoNext;
    this.tvTimeAutoNext = tvTimeAutoNext;
    this.tvTitleAutoNext = tvTitleAutoNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAutoNextVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAutoNextVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.include_auto_next_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAutoNextVideoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id is rewritten before each lookup so that, on break, it names the child that was not found.
    // Lookup order decides which ID is reported when several are absent.
    missingId: {
      id = AppResources.id.button_agree_auto_next;
      TextView buttonAgreeAutoNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonAgreeAutoNext == null) {
        break missingId;
      }

      id = AppResources.id.button_cancel_auto_next;
      TextView buttonCancelAutoNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelAutoNext == null) {
        break missingId;
      }

      id = AppResources.id.iv_cover_auto_next;
      AppCompatImageView ivCoverAutoNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoverAutoNext == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_auto_next;
      // Cast to LinearLayout, so the layout's layout_action_auto_next must be a LinearLayout or
      // subclass, or bind throws ClassCastException.
      LinearLayout layoutActionAutoNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActionAutoNext == null) {
        break missingId;
      }

      // A cast, not a lookup, so this step cannot break out. id keeps layout_action_auto_next's
      // value, but that is harmless because the next step reassigns it before any further break.
      RelativeLayout layoutAutoNextVideo = (RelativeLayout) rootView;

      id = AppResources.id.tv_description_auto_next;
      TextView tvDescriptionAutoNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionAutoNext == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_auto_next;
      TextView tvTimeAutoNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAutoNext == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_auto_next;
      TextView tvTitleAutoNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAutoNext == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both arguments refer to the same RelativeLayout
      // object.
      return new IncludeAutoNextVideoViewBinding((RelativeLayout) rootView, buttonAgreeAutoNext,
          buttonCancelAutoNext, ivCoverAutoNext, layoutActionAutoNext, layoutAutoNextVideo,
          tvDescriptionAutoNext, tvTimeAutoNext, tvTitleAutoNext);
    }
    // Example: if tv_description_auto_next and tv_title_auto_next are both absent, the break
    // happens at the description lookup, so only package:id/tv_description_auto_next is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
