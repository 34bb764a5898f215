/*
 * Binds the holder_list_story layout: a RecyclerView and a TextView under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind. bind returns a binding only when both children
 * are found, and otherwise throws, naming the first missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderListStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvListStory;

  @NonNull
  public final TextView title;

  private HolderListStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvListStory, @NonNull TextView title) {
    this.rootView = rootView;
    this.rcvListStory = rcvListStory;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderListStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderListStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToParent is handled by the explicit
    // addView, which requires parent to be non-null in that case.
    View root = inflater.inflate(AppResources.layout.holder_list_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderListStoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.rcvListStory;
      // The IDs here are the camelCase rcvListStory and title, not underscore names. rcvListStory
      // is checked first, so if both are absent it is the one reported.
      RecyclerView rcvListStory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvListStory == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout. A different root class throws ClassCastException
      // instead of the missing-view exception.
      return new HolderListStoryBinding((ConstraintLayout) rootView, rcvListStory, title);
    }
    // id is left at the lookup that broke out, and getResourceName resolves it for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
