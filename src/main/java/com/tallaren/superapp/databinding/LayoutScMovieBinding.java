/*
 * Binds the layout_sc_movie layout, a LinearLayout root with a title row, a RecyclerView and two
 * text views, to typed fields. inflate parses the layout and passes the root to bind. bind casts
 * the root, finds four children by id and constructs the instance only if all are present. No
 * state beyond the view references is kept.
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

public final class LayoutScMovieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout layoutQuickRecharge;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  private LayoutScMovieBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutQuickRecharge, @NonNull RelativeLayout layoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.layoutQuickRecharge = layoutQuickRecharge;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params without being attached by the inflater; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_sc_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScMovieBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Comes from the root itself, so nothing here can be missing; if the root is not a
      // LinearLayout, ClassCastException is thrown before any id lookup.
      LinearLayout layoutQuickRecharge = (LinearLayout) rootView;

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Runs once all four lookups succeed; the root appears twice, as rootView and as
      // layoutQuickRecharge.
      return new LayoutScMovieBinding((LinearLayout) rootView, layoutQuickRecharge, layoutTitle,
          recyclerView, tvTitle, tvViewAll);
    }
    // Names only the first missing view in lookup order; for example, an absent recycler_view is
    // reported even if tvViewAll is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
