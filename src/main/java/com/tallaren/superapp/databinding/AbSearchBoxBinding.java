/*
 * Holds typed, non-null references to the search action bar's back button, more button and search
 * view, rooted in a RelativeLayout. Callers get an instance only through bind, either directly or
 * through an inflate overload. bind throws rather than return a binding with an absent view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ReengSearchView;

public final class AbSearchBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView abBackBtn;

  @NonNull
  public final AppCompatImageView abMoreBtn;

  @NonNull
  public final ReengSearchView abSearchView;

  private AbSearchBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView abBackBtn, @NonNull AppCompatImageView abMoreBtn,
      @NonNull ReengSearchView abSearchView) {
    this.rootView = rootView;
    this.abBackBtn = abBackBtn;
    this.abMoreBtn = abMoreBtn;
    this.abSearchView = abSearchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects, not parent. If
    // attachToParent is true, parent cannot be null, because addView is called on it.
    View root = inflater.inflate(AppResources.layout.ab_search_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbSearchBoxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before each lookup so that, after a break, it names the failed view. For example,
    // with ab_back_btn and ab_more_btn found but ab_search_view absent, the message carries the
    // name of ab_search_view.
    missingId: {
      id = AppResources.id.ab_back_btn;
      AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackBtn == null) {
        break missingId;
      }

      id = AppResources.id.ab_more_btn;
      AppCompatImageView abMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (abMoreBtn == null) {
        break missingId;
      }

      id = AppResources.id.ab_search_view;
      ReengSearchView abSearchView = ViewBindings.findChildViewById(rootView, id);
      if (abSearchView == null) {
        break missingId;
      }

      // ClassCastException results here if the root view is not a RelativeLayout.
      return new AbSearchBoxBinding((RelativeLayout) rootView, abBackBtn, abMoreBtn, abSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
