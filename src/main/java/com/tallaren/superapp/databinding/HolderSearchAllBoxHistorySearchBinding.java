/*
 * Holds typed references to the child views of the holder_search_all_box_history_search layout, so
 * callers reach the delete button, title row, title text, list and divider without repeated
 * lookups. Both inflate overloads end in bind, and bind can also be called on a root view that was
 * inflated elsewhere. bind resolves the children in a fixed order and builds the holder only when
 * every lookup succeeds. The first absent id stops the search and is reported by its resource
 * name. The layout's root must be a RelativeLayout, and layoutRoot is that same root object.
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

import com.tallaren.superapp.R;

public final class HolderSearchAllBoxHistorySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private HolderSearchAllBoxHistorySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonDelete, @NonNull RelativeLayout layoutRoot,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.layoutRoot = layoutRoot;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchAllBoxHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from the root element's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchAllBoxHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind needs; letting the
    // inflater attach would return the parent instead. A non-null parent still lets the root's
    // layout_ attributes take effect.
    View root = inflater.inflate(R.layout.holder_search_all_box_history_search, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchAllBoxHistorySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id just searched, so
    // the message below names the first missing view in lookup order.
    missingId: {
      id = R.id.button_delete;
      // findChildViewById searches only below rootView, never rootView itself, and returns null
      // when the id is absent or rootView is not a ViewGroup.
      TextView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      // The root serves as layoutRoot; if it is not a RelativeLayout this cast throws
      // ClassCastException rather than the NullPointerException below.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every field is non-null.
      return new HolderSearchAllBoxHistorySearchBinding((RelativeLayout) rootView, buttonDelete,
          layoutRoot, layoutTitle, recyclerView, tvTitle, vDivider);
    }
    // getResourceName turns the int id back into its package:type/name form, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
