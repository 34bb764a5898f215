/*
 * Binds the sample_common_list_footer_loading layout, exposing its ProgressLoading indicator, its
 * TextView and the LinearLayout root. bind looks up loading_progress and then loading_text,
 * stopping at the first missing one and throwing with its name. The holder is built only when both
 * exist.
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
import com.tallaren.superapp.ui.ProgressLoading;

public final class SampleCommonListFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressLoading loadingProgress;

  @NonNull
  public final TextView loadingText;

  /**
   * This is the same object as the root returned by getRoot(); bind assigns it from rootView
   * rather than searching for it.
   */
  @NonNull
  public final LinearLayout loadingView;

  private SampleCommonListFooterLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressLoading loadingProgress, @NonNull TextView loadingText,
      @NonNull LinearLayout loadingView) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleCommonListFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleCommonListFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. Attaching is done explicitly below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.sample_common_list_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleCommonListFooterLoadingBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      // Order matters for error reporting: if both children are missing, id still holds
      // loading_progress when the block exits, so only that name appears in the message.
      id = AppResources.id.loading_progress;
      ProgressLoading loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = AppResources.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout loadingView = (LinearLayout) rootView;

      return new SampleCommonListFooterLoadingBinding((LinearLayout) rootView, loadingProgress,
          loadingText, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
