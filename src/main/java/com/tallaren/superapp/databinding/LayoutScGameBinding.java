/*
 * Binds the game section layout, a LinearLayout root with a title row, a RecyclerView and two text
 * views. inflate builds the tree, and bind resolves the four children in order, returning a holder
 * in which layoutQuickRecharge is the root itself. A missing child stops bind with a
 * NullPointerException naming that id. A root of another type fails the cast before any lookup
 * runs.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutScGameBinding implements ViewBinding {
  
  private final LinearLayout rootView;

  
  /**
   * Same instance as rootView, because bind assigns it by casting the root.
   */
  public final LinearLayout layoutQuickRecharge;
  
  public final RelativeLayout layoutTitle;
  
  public final RecyclerView recyclerView;
  
  public final TextView tvTitle;
  
  public final TextView tvViewAll;
  
  private LayoutScGameBinding(LinearLayout rootView, LinearLayout layoutQuickRecharge,
      RelativeLayout layoutTitle, RecyclerView recyclerView, TextView tvTitle, TextView tvViewAll) {
    this.rootView = rootView;
    this.layoutQuickRecharge = layoutQuickRecharge;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutScGameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static LayoutScGameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the parent only supplies layout params. addView attaches the view when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_sc_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutScGameBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast because findChildViewById only searches descendants. This runs before any
      // lookup, so a wrong root type throws ClassCastException rather than the missing-view error.
      LinearLayout layoutQuickRecharge = (LinearLayout) rootView;

      id = AppResources.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // tvTitle and tvViewAll are searched anywhere below the root, so the binding succeeds even
      // if they do not sit inside layoutTitle.
      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new LayoutScGameBinding((LinearLayout) rootView, layoutQuickRecharge, layoutTitle,
          recyclerView, tvTitle, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
