/*
 * Binds the status-post app bar, a RelativeLayout root with back and post text views and a title.
 * bind takes rlToolbar from the root itself, then looks up the three text views by id and throws
 * naming the first one absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

public final class AppBarOnmediaStatusBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it with a cast, not a lookup.
   */
  @androidx.annotation.NonNull
  public final android.widget.RelativeLayout rlToolbar;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvBack;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPost;

  /**
   * A plain TextView found under tv_title, while the other two texts are AppCompat ones.
   */
  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  private AppBarOnmediaStatusBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.RelativeLayout rlToolbar,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvBack,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView tvPost,
      @androidx.annotation.NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.rlToolbar = rlToolbar;
    this.tvBack = tvBack;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AppBarOnmediaStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AppBarOnmediaStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root that bind casts; the parent only supplies
    // layout parameters.
    View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.app_bar_onmedia_status, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AppBarOnmediaStatusBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup that finds nothing breaks out to the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before id is set and never reaches the missing-id message.
      android.widget.RelativeLayout rlToolbar = (android.widget.RelativeLayout) rootView;

      id = com.tallaren.superapp.AppResources.id.tvBack;
      androidx.appcompat.widget.AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tvPost;
      androidx.appcompat.widget.AppCompatTextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppBarOnmediaStatusBinding((android.widget.RelativeLayout) rootView, rlToolbar,
          tvBack, tvPost, tvTitle);
    }
    // id holds the last id tried, so if tvBack and tvPost are found but tv_title is not, the
    // message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
