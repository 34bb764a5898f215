/*
 * Holds typed references to the views of item_genre_parent: a ConstraintLayout root with a title
 * text and a RecyclerView. inflate builds the view tree and passes it to bind. bind finds both
 * children by id and returns the holder, or throws a NullPointerException naming the first id it
 * could not find.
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

public final class ItemGenreParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCollection1;

  @NonNull
  public final TextView tvTitleCollection1;

  private ItemGenreParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvCollection1, @NonNull TextView tvTitleCollection1) {
    this.rootView = rootView;
    this.rcvCollection1 = rcvCollection1;
    this.tvTitleCollection1 = tvTitleCollection1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenreParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenreParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_genre_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenreParentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // The RecyclerView is looked up before the title, so when both are missing the message names
      // rcv_collection_1.
      id = AppResources.id.rcv_collection_1;
      RecyclerView rcvCollection1 = ViewBindings.findChildViewById(rootView, id);
      if (rcvCollection1 == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_collection_1;
      TextView tvTitleCollection1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollection1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all children were found.
      return new ItemGenreParentBinding((ConstraintLayout) rootView, rcvCollection1,
          tvTitleCollection1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
