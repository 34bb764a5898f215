/*
 * Binds the my-story layout, a ConstraintLayout root holding a back button, a RecyclerView, a
 * toolbar row and its title text. The inflate overloads produce the view tree and pass it to bind,
 * which resolves the four children by id and builds the instance through the private constructor;
 * callers then read the public fields and attach getRoot() to the screen.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityMyStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RecyclerView rcvMyStories;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvToolbarName;

  private ActivityMyStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RecyclerView rcvMyStories,
      @NonNull LinearLayout toolbar, @NonNull TextView tvToolbarName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rcvMyStories = rcvMyStories;
    this.toolbar = toolbar;
    this.tvToolbarName = tvToolbarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here by addView rather than by the inflater, so bind always sees a
    // root that was just inflated; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_my_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The four lookups go in field order, and the first missing one ends the block with id left at
    // that view's id, which the code after the block uses for the error.
    missingId: {
      id = AppResources.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.rcvMyStories;
      RecyclerView rcvMyStories = ViewBindings.findChildViewById(rootView, id);
      if (rcvMyStories == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      TextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      // Only reached with all four children found; rootView must itself be a ConstraintLayout for
      // this cast.
      return new ActivityMyStoryBinding((ConstraintLayout) rootView, btnBack, rcvMyStories, toolbar,
          tvToolbarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
