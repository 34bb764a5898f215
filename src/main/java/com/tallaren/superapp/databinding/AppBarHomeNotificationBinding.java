/*
 * Binds the home notification action bar, a LinearLayout root holding back, delete and fixed image
 * buttons, a title and a line view. bind finds each child by id and stops with an exception at the
 * first missing one; layoutActionBar is the root itself.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

public final class AppBarHomeNotificationBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView buttonDelete;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView buttonFixed;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBack;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutActionBar;

  /**
   * Plain View, found by id like the others and required to exist.
   */
  @androidx.annotation.NonNull
  public final android.view.View line;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every required view has been found.
   */
  private AppBarHomeNotificationBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView buttonDelete,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView buttonFixed,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivBack,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutActionBar,
      @androidx.annotation.NonNull android.view.View line,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonFixed = buttonFixed;
    this.ivBack = ivBack;
    this.layoutActionBar = layoutActionBar;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root LinearLayout that bind received.
   */
  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AppBarHomeNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppBarHomeNotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root for bind; the parent only
    // contributes layout parameters.
    View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.app_bar_home_notification, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppBarHomeNotificationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that finds nothing breaks out to the error below.
    int id;
    // Left only through break when a lookup comes back null; id then names the failing view for
    // the message below.
    missingId: {
      id = com.tallaren.superapp.AppResources.id.button_delete;
      androidx.appcompat.widget.AppCompatImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.button_fixed;
      androidx.appcompat.widget.AppCompatImageView buttonFixed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFixed == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.iv_back;
      androidx.appcompat.widget.AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Cast without a lookup, after the three image buttons were found; a root that is not a
      // LinearLayout throws ClassCastException here.
      android.widget.LinearLayout layoutActionBar = (android.widget.LinearLayout) rootView;

      id = com.tallaren.superapp.AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_title;
      androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarHomeNotificationBinding((android.widget.LinearLayout) rootView, buttonDelete,
          buttonFixed, ivBack, layoutActionBar, line, tvTitle);
    }
    // For example, a layout without line gives the resource name for id line, and the exception
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
