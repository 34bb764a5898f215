/*
 * Binds the video progress-control row: a LinearLayout with duration and position text, a seek bar
 * and a screen-toggle image. inflate inflates item_progress_control_video, attaches it only if
 * asked, and calls bind. bind looks the four children up by ID in the order duration,
 * img_toggle_screen, position, seeker. The first absent child ends the search and its resource
 * name goes into a NullPointerException; otherwise the holder is built with final references.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemProgressControlVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView imgToggleScreen;

  @NonNull
  public final TextView position;

  @NonNull
  public final SeekBar seeker;

  private ItemProgressControlVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duration, @NonNull AppCompatImageView imgToggleScreen,
      @NonNull TextView position, @NonNull SeekBar seeker) {
    this.rootView = rootView;
    this.duration = duration;
    this.imgToggleScreen = imgToggleScreen;
    this.position = position;
    this.seeker = seeker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the row the parent's layout params without adding it;
    // when attachToParent is true, parent must not be null.
    View root = inflater.inflate(AppResources.layout.item_progress_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressControlVideoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // For example, if duration and img_toggle_screen exist but position does not, the break leaves
    // id at position, the message reads "Missing required view with ID: " followed by a name
    // ending in id/position, and seeker is never checked.
    missingId: {
      id = AppResources.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = AppResources.id.img_toggle_screen;
      AppCompatImageView imgToggleScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleScreen == null) {
        break missingId;
      }

      id = AppResources.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = AppResources.id.seeker;
      SeekBar seeker = ViewBindings.findChildViewById(rootView, id);
      if (seeker == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new ItemProgressControlVideoBinding((LinearLayout) rootView, duration, imgToggleScreen,
          position, seeker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
