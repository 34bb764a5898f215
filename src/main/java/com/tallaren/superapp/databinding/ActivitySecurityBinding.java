/*
 * Binds the activity_security layout, whose root is a LinearLayout, to five typed child fields.
 * inflate inflates the layout, adds it to a parent if asked, and delegates to bind. bind looks up
 * the five ids in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. A successful bind passes every view to the private constructor, which only stores them.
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

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonBack;

  @NonNull
  public final RelativeLayout layoutToolbar;

  /**
   * Typed as plain View, so a widget of any type with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout tabContent;

  /**
   * Declared with the app's EllipsisTextView type, so a view of another type carrying the tv_title
   * id makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final EllipsisTextView tvTitle;

  private ActivitySecurityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonBack, @NonNull RelativeLayout layoutToolbar,
      @NonNull View line, @NonNull FrameLayout tabContent, @NonNull EllipsisTextView tvTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.layoutToolbar = layoutToolbar;
    this.line = line;
    this.tabContent = tabContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(AppResources.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookup order is button_back, layout_toolbar, line, tabContent, tv_title; if both line and
    // tv_title were absent, the message would name line.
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

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The cast to LinearLayout runs only after all five lookups succeed, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new ActivitySecurityBinding((LinearLayout) rootView, buttonBack, layoutToolbar, line,
          tabContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
