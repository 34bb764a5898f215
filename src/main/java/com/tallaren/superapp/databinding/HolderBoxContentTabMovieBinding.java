/*
 * Binds the holder_box_content_tab_movie layout to typed fields: a RelativeLayout root with a
 * title row, a line, a RecyclerView, a title text and a view-all view. bind looks up layout_title,
 * line, recycler_view, tv_title and tv_view_all in that order beneath the root. The first one
 * missing stops the search and is named in a NullPointerException, so a returned binding has every
 * field set. The inflate overloads load the layout and pass its root to bind.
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
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class HolderBoxContentTabMovieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextDrawableView tvViewAll;

  /**
   * Private, so instances exist only through bind, after every child has passed its null check.
   */
  private HolderBoxContentTabMovieBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTitle, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull TextDrawableView tvViewAll) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBoxContentTabMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBoxContentTabMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes layout params; the optional addView below
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_box_content_tab_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBoxContentTabMovieBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.line;
      // Kept as a plain View, so no cast constrains the widget type declared for line.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_view_all;
      // Last lookup: a missing tv_view_all is reported only when the four earlier children were
      // all found.
      TextDrawableView tvViewAll = (TextDrawableView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing id.
      return new HolderBoxContentTabMovieBinding((RelativeLayout) rootView, layoutTitle, line,
          recyclerView, tvTitle, tvViewAll);
    }
    // getResourceName gives the package:type/entry form of the id for the message instead of its
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
