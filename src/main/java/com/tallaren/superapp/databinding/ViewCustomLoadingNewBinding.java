/*
 * Binds a loading and retry layout rooted in a LinearLayout: a progress bar, a retry image, two
 * retry texts and a message text, plus emptyLayout, which is the root itself. Both inflate
 * overloads end in bind, which resolves the five children by ID and throws an exception naming the
 * first one that is absent. The root is held twice, once as the private rootView and once as the
 * public emptyLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ViewCustomLoadingNewBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  /**
   * Refers to the same view object as rootView. bind fills it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  public final @NonNull ProgressBar emptyProgress;

  public final @NonNull AppCompatImageView emptyRetryButton;

  public final @NonNull AppCompatTextView emptyRetryText1;

  public final @NonNull AppCompatTextView emptyRetryText2;

  public final @NonNull AppCompatTextView emptyText;

  private ViewCustomLoadingNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar emptyProgress,
      @NonNull AppCompatImageView emptyRetryButton, @NonNull AppCompatTextView emptyRetryText1,
      @NonNull AppCompatTextView emptyRetryText2, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyProgress = emptyProgress;
    this.emptyRetryButton = emptyRetryButton;
    this.emptyRetryText1 = emptyRetryText1;
    this.emptyRetryText2 = emptyRetryText2;
    this.emptyText = emptyText;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull ViewCustomLoadingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewCustomLoadingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView below is called on it.
    // With false, the root stays detached but still takes layout params from a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_loading_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ViewCustomLoadingNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly by a cast rather than looked up, because findChildViewById
      // searches only the root's descendants. A root that is not a LinearLayout fails here with a
      // ClassCastException before any ID is checked.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // If empty_progress is missing, id is R.id.empty_progress when the break runs, and the four
      // later lookups never execute.
      id = R.id.empty_progress;
      ProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = R.id.empty_retry_button;
      AppCompatImageView emptyRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryButton == null) {
        break missingId;
      }

      id = R.id.empty_retry_text1;
      AppCompatTextView emptyRetryText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryText1 == null) {
        break missingId;
      }

      id = R.id.empty_retry_text2;
      AppCompatTextView emptyRetryText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryText2 == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView is cast a second time, and the first two arguments are the same object.
      return new ViewCustomLoadingNewBinding((LinearLayout) rootView, emptyLayout,
          emptyProgress, emptyRetryButton, emptyRetryText1, emptyRetryText2, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
