/*
 * Binds the holder_search_all_box_movies layout to typed fields for its title row, title text,
 * divider line, list and see-all view. inflate creates the view tree and passes its root to bind,
 * which can also wrap a root the caller inflated itself. bind casts the root first and then looks
 * up five children in a fixed order. It returns a holder only if all five are present, and
 * otherwise throws after the first gap. layoutRoot and the private rootView are one and the same
 * RelativeLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class HolderSearchAllBoxMoviesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextDrawableView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  private HolderSearchAllBoxMoviesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull LinearLayout layoutTitle, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextDrawableView tvSeeAll,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchAllBoxMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view; the root's layout_ attributes are not turned into layout
    // params because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchAllBoxMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is the layout root that bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.holder_search_all_box_movies, parent, false);
    if (attachToParent) {
      // Only valid when parent is non-null; a true flag with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchAllBoxMoviesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup jumps past the return to the error path with id set to the id
    // that failed.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when children are missing.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layout_title;
      // Returns null if rootView has no matching descendant or is not a ViewGroup; the root itself
      // is never matched.
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      // TextDrawableView is an app class; the lookup only needs the found view to be of that type.
      TextDrawableView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five children were found, so the holder is never built with a null field.
      return new HolderSearchAllBoxMoviesBinding((RelativeLayout) rootView, layoutRoot, layoutTitle,
          line, recyclerView, tvSeeAll, tvTitle);
    }
    // The resource name is the full form, for example com.tallaren.superapp:id/line for the line
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised at bind time, so a layout lacking any required view fails before a caller could read
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
