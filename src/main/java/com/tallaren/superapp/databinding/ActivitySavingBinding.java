/*
 * Binds a layout with a LinearLayout root holding an image view, a RelativeLayout, a FrameLayout
 * and a title view of the app's EllipsisTextView class. Callers get an instance from an inflate
 * overload or from bind on an existing root, and each field is set once in the private
 * constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class ActivitySavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final FrameLayout tabContent;

  /**
   * Because this is the app's EllipsisTextView, a view of a different class under id tv_title
   * makes bind fail with ClassCastException at its assignment.
   */
  @NonNull
  public final EllipsisTextView tvTitle;

  private ActivitySavingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull RelativeLayout layoutToolbar,
      @NonNull FrameLayout tabContent, @NonNull EllipsisTextView tvTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.layoutToolbar = layoutToolbar;
    this.tabContent = tabContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the returned root is
   * unattached and must be added or shown by the caller.
   */
  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order button_back, layout_toolbar, tabContent, tv_title, and the first
    // null ends the block, so a layout missing both layout_toolbar and tv_title reports only
    // layout_toolbar.
    missingId: {
      id = AppResources.id.button_back;
      AppCompatImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tabContent;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      EllipsisTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is cast to LinearLayout here.
      return new ActivitySavingBinding((LinearLayout) rootView, buttonBack, layoutToolbar,
          tabContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
