/*
 * Binds the category_game_home_extra layout: a LinearLayout root holding a category title text
 * view and a RecyclerView for that category's items. inflate builds the tree and calls bind, which
 * looks up the two views in order and returns a binding only when both exist. The first absent ID
 * ends the search and is reported by its resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class CategoryGameHomeExtraBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView nameHomeExtraCategory;

  public final RecyclerView rcvListHomeExtraItem;

  private CategoryGameHomeExtraBinding(LinearLayout rootView,
      AppCompatTextView nameHomeExtraCategory,
      RecyclerView rcvListHomeExtraItem) {
    this.rootView = rootView;
    this.nameHomeExtraCategory = nameHomeExtraCategory;
    this.rcvListHomeExtraItem = rcvListHomeExtraItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CategoryGameHomeExtraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added, so bind receives the layout root rather than
   * parent; parent must be non-null when attachToParent is true.
   */
  public static CategoryGameHomeExtraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_game_home_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryGameHomeExtraBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; if the
    // title is missing, the RecyclerView lookup never runs.
    missingId: {
      id = R.id.name_home_extra_category;
      AppCompatTextView nameHomeExtraCategory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameHomeExtraCategory == null) {
        break missingId;
      }

      id = R.id.rcv_list_home_extra_item;
      RecyclerView rcvListHomeExtraItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvListHomeExtraItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even after both
      // children are found.
      return new CategoryGameHomeExtraBinding((LinearLayout) rootView, nameHomeExtraCategory,
          rcvListHomeExtraItem);
    }
    // Reached only through a break, with id still holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
