/*
 * Holds typed references to the category text view and the games RecyclerView of the
 * holder_game_list layout, whose root must be a RelativeLayout. Inflating and binding directly
 * both end in bind. bind checks the two children in order and either builds the binding through
 * the private constructor or throws, naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderGameListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final RecyclerView games;

  private HolderGameListBinding(@NonNull RelativeLayout rootView, @NonNull TextView category,
      @NonNull RecyclerView games) {
    this.rootView = rootView;
    this.category = category;
    this.games = games;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply to the
    // root. The root is added by hand afterwards, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = AppResources.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = AppResources.id.games;
      RecyclerView games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      return new HolderGameListBinding((RelativeLayout) rootView, category, games);
    }
    // getResourceName turns the id into a package:id/name string, so a missing games view gives a
    // message ending in id/games.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
