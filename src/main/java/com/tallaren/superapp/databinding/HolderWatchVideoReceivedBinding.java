/*
 * Gives typed access to a LinearLayout root and four child views of the
 * holder_watch_video_received layout. inflate builds the tree from that layout and calls bind.
 * bind looks up each child by id and constructs the binding only if all are present; otherwise it
 * throws with the missing view's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class HolderWatchVideoReceivedBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so the layout's top element must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  /**
   * A RoundLinearLayout child, unlike the plain LinearLayout children, so rounded-view methods are
   * reachable without a cast.
   */
  @NonNull
  public final RoundLinearLayout messageReceivedBorderBgr;

  @NonNull
  public final LinearLayout messageSeparatorLayout;

  @NonNull
  public final TextView tvwTitleWatchVideo;

  /**
   * Only bind creates instances, after checking each view for null.
   */
  private HolderWatchVideoReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageDetailContentLayout,
      @NonNull RoundLinearLayout messageReceivedBorderBgr,
      @NonNull LinearLayout messageSeparatorLayout, @NonNull TextView tvwTitleWatchVideo) {
    this.rootView = rootView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.tvwTitleWatchVideo = tvwTitleWatchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout instead of View.
    return rootView;
  }

  @NonNull
  public static HolderWatchVideoReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderWatchVideoReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params. addView below attaches
    // when asked and needs parent to be non-null then.
    View root = inflater.inflate(AppResources.layout.holder_watch_video_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderWatchVideoReceivedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each id assignment happens before its lookup, so after a break id names the view that could
    // not be found.
    missingId: {
      id = AppResources.id.message_detail_content_layout;
      // findChildViewById looks below rootView only and yields null when the id is absent.
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = AppResources.id.message_received_border_bgr;
      RoundLinearLayout messageReceivedBorderBgr = ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = AppResources.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.tvw_title_watch_video;
      TextView tvwTitleWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleWatchVideo == null) {
        break missingId;
      }

      // Reached only once all four views have been found.
      return new HolderWatchVideoReceivedBinding((LinearLayout) rootView,
          messageDetailContentLayout, messageReceivedBorderBgr, messageSeparatorLayout,
          tvwTitleWatchVideo);
    }
    // The id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
