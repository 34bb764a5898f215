/*
 * Binds the holder_stranger_location layout: a LinearLayout root with two required descendants, a
 * text view and an image view, which bind looks up in that order. inflate creates the tree and
 * passes it to bind. If a lookup fails, later lookups are skipped and bind throws a
 * NullPointerException naming the missing id, so a returned binding has both fields set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderStrangerLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView strangerLocationName;

  @NonNull
  public final AppCompatImageView strangerLocationSelected;

  /**
   * Called only by bind, with both views already checked as found.
   */
  private HolderStrangerLocationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView strangerLocationName,
      @NonNull AppCompatImageView strangerLocationSelected) {
    this.rootView = rootView;
    this.strangerLocationName = strangerLocationName;
    this.strangerLocationSelected = strangerLocationSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStrangerLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStrangerLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attaching can depend on attachToParent. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_stranger_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStrangerLocationBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = AppResources.id.stranger_location_name;
      AppCompatTextView strangerLocationName = ViewBindings.findChildViewById(rootView, id);
      if (strangerLocationName == null) {
        break missingId;
      }

      // Example: if stranger_location_name was found but this view is absent, id now holds
      // stranger_location_selected, and the message names it. If both are absent, only
      // stranger_location_name is reported, because the first lookup breaks out first.
      id = AppResources.id.stranger_location_selected;
      AppCompatImageView strangerLocationSelected = ViewBindings.findChildViewById(rootView, id);
      if (strangerLocationSelected == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups succeed.
      return new HolderStrangerLocationBinding((LinearLayout) rootView, strangerLocationName,
          strangerLocationSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
