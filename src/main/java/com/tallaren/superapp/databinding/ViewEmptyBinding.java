/*
 * Binds the empty-state layout, which is rooted in a LinearLayout. It exposes an upload button, a
 * ProgressLoading indicator, a retry image, retry and message texts, an icon, a title and a
 * description, plus emptyLayout, which is the root itself. Both inflate overloads end in bind,
 * which resolves the nine children by ID in field order and throws an exception naming the first
 * absent one. The view references are the only state, and they are fixed once the binding is
 * built.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ViewEmptyBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull RoundTextView btnUpload;

  /**
   * Not a separate child: bind assigns the root view to it, so this field and getRoot return the
   * same LinearLayout.
   */
  public final @NonNull LinearLayout emptyLayout;

  public final @NonNull ProgressLoading emptyProgress;

  public final @NonNull AppCompatImageView emptyRetryButton;

  public final @NonNull TextView emptyRetryText1;

  public final @NonNull TextView emptyRetryText2;

  public final @NonNull TextView emptyText;

  public final @NonNull AppCompatImageView icEmpty;

  public final @NonNull TextView tvEmptyDes;

  public final @NonNull TextView tvEmptyTitle;

  private ViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView btnUpload,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressLoading emptyProgress,
      @NonNull AppCompatImageView emptyRetryButton, @NonNull TextView emptyRetryText1,
      @NonNull TextView emptyRetryText2, @NonNull TextView emptyText,
      @NonNull AppCompatImageView icEmpty, @NonNull TextView tvEmptyDes,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.emptyLayout = emptyLayout;
    this.emptyProgress = emptyProgress;
    this.emptyRetryButton = emptyRetryButton;
    this.emptyRetryText1 = emptyRetryText1;
    this.emptyRetryText2 = emptyRetryText2;
    this.emptyText = emptyText;
    this.icEmpty = icEmpty;
    this.tvEmptyDes = tvEmptyDes;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  public static @NonNull ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent. The following addView does the attach, so root stays the layout's own view for
    // bind.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnUpload is resolved before the root cast. A layout without it reports btnUpload as
      // missing even when the root is not a LinearLayout, while any later missing view is reported
      // only after the cast has succeeded.
      id = R.id.btnUpload;
      RoundTextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, because findChildViewById looks only at descendants of the
      // root.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      id = R.id.empty_progress;
      // The declared type is ProgressLoading, so the view with this ID must be that class or a
      // subclass. Any other class fails with ClassCastException at this assignment.
      ProgressLoading emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = R.id.empty_retry_button;
      AppCompatImageView emptyRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryButton == null) {
        break missingId;
      }

      id = R.id.empty_retry_text1;
      TextView emptyRetryText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryText1 == null) {
        break missingId;
      }

      id = R.id.empty_retry_text2;
      TextView emptyRetryText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryText2 == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.icEmpty;
      AppCompatImageView icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyDes;
      TextView tvEmptyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDes == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // emptyLayout and the cast rootView are the same object, passed in two positions.
      return new ViewEmptyBinding((LinearLayout) rootView, btnUpload, emptyLayout, emptyProgress,
          emptyRetryButton, emptyRetryText1, emptyRetryText2, emptyText, icEmpty, tvEmptyDes,
          tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
