/*
 * Binds the include_auto_next_video_view_land layout to the same eight typed fields, IDs and
 * lookup order as the portrait auto-next binding; only the inflated layout resource differs.
 * inflate passes the new tree to bind. bind stops at the first missing child with an exception
 * naming it, or otherwise builds the binding with all fields set. As in the portrait binding,
 * layoutAutoNextVideo is the root itself rather than a child.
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

public final class IncludeAutoNextVideoViewLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonAgreeAutoNext;

  @NonNull
  public final TextView buttonCancelAutoNext;

  @NonNull
  public final AppCompatImageView ivCoverAutoNext;

  /**
   * Must be a LinearLayout in the layout, since bind casts the found view to that class.
   */
  @NonNull
  public final LinearLayout layoutActionAutoNext;

  /**
   * Same RelativeLayout instance as rootView and getRoot; bind takes it by casting the root, not
   * by ID lookup.
   */
  @NonNull
  public final RelativeLayout layoutAutoNextVideo;

  @NonNull
  public final TextView tvDescriptionAutoNext;

  @NonNull
  public final TextView tvTimeAutoNext;

  @NonNull
  public final TextView tvTitleAutoNext;

  private IncludeAutoNextVideoViewLandBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeAutoNextVideoViewLandBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAutoNextVideoViewLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches because attachToRoot is false; the addView below attaches on
    // request, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.include_auto_next_video_view_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAutoNextVideoViewLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Each lookup first stores its ID in id. A break thus leaves id naming the missing child, and
    // the earliest absent one in this order is the one reported.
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
      LinearLayout layoutActionAutoNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutActionAutoNext == null) {
        break missingId;
      }

      // Taken by casting rootView, so this step has no missing-view failure. A root that is not a
      // RelativeLayout throws ClassCastException.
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

      // The root is passed twice, as rootView and as layoutAutoNextVideo. Both casts target
      // RelativeLayout and refer to one object.
      return new IncludeAutoNextVideoViewLandBinding((RelativeLayout) rootView, buttonAgreeAutoNext,
          buttonCancelAutoNext, ivCoverAutoNext, layoutActionAutoNext, layoutAutoNextVideo,
          tvDescriptionAutoNext, tvTimeAutoNext, tvTitleAutoNext);
    }
    // Example: if only button_cancel_auto_next is missing, the first lookup passes, the second
    // breaks, and the message names package:id/button_cancel_auto_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
