/*
 * Binds the evp_include_controls layout. inflate builds it and hands its root to bind, which
 * fetches four children by id. The private constructor stores them only after all four are found,
 * so a returned binding never holds a null field.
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

import com.tallaren.superapp.R;

public final class EvpIncludeControlsBinding implements ViewBinding {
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

  private EvpIncludeControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull AppCompatImageView imgToggleScreen, @NonNull TextView position,
      @NonNull SeekBar seeker) {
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
  public static EvpIncludeControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvpIncludeControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the inflated root. parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.evp_include_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvpIncludeControlsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed check breaks out of this labeled block and skips the constructor call, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.img_toggle_screen;
      AppCompatImageView imgToggleScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgToggleScreen == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.seeker;
      // The view under seeker must be a SeekBar or subclass; the generic lookup casts on
      // assignment and throws ClassCastException for any other class.
      SeekBar seeker = ViewBindings.findChildViewById(rootView, id);
      if (seeker == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout fails for any other root type, even when all four
      // children exist.
      return new EvpIncludeControlsBinding((LinearLayout) rootView, duration, imgToggleScreen,
          position, seeker);
    }
    // For example, a layout lacking position but holding duration and img_toggle_screen leaves id
    // at R.id.position, so the message names position and seeker is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
