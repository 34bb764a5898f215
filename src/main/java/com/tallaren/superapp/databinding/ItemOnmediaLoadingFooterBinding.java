/*
 * Binds the item_onmedia_loading_footer layout, a LinearLayout root holding a nested LinearLayout,
 * a ProgressLoading view and two text views. bind reads the root itself as layoutLoadmore and then
 * finds four children by id. It returns a complete binding, or throws NullPointerException with
 * the resource name of the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.View;
import android.widget.TextView;

public final class ItemOnmediaLoadingFooterBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Same object as the private root field and getRoot(); it is never looked up by id, so it cannot
   * be missing.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout layoutLoadmore;

  @androidx.annotation.NonNull
  public final android.widget.TextView layoutNoComment;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout loadMoreLayout;

  /**
   * Uses the project's ProgressLoading class; bind's cast requires that class or a subclass under
   * this id.
   */
  @androidx.annotation.NonNull
  public final com.tallaren.superapp.ui.ProgressLoading loadMoreProgres;

  @androidx.annotation.NonNull
  public final TextView loadMoreText;

  private ItemOnmediaLoadingFooterBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout layoutLoadmore,
      @androidx.annotation.NonNull android.widget.TextView layoutNoComment,
      @androidx.annotation.NonNull android.widget.LinearLayout loadMoreLayout,
      @androidx.annotation.NonNull com.tallaren.superapp.ui.ProgressLoading loadMoreProgres,
      @androidx.annotation.NonNull TextView loadMoreText) {
    this.rootView = rootView;
    this.layoutLoadmore = layoutLoadmore;
    this.layoutNoComment = layoutNoComment;
    this.loadMoreLayout = loadMoreLayout;
    this.loadMoreProgres = loadMoreProgres;
    this.loadMoreText = loadMoreText;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemOnmediaLoadingFooterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemOnmediaLoadingFooterBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so that root is the footer view itself rather than the
    // parent; attaching happens below, and parent must then be non-null.
    View root = inflater.inflate(com.tallaren.superapp.AppResources.layout.item_onmedia_loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemOnmediaLoadingFooterBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup.
      android.widget.LinearLayout layoutLoadmore = (android.widget.LinearLayout) rootView;

      id = com.tallaren.superapp.AppResources.id.layout_no_comment;
      android.widget.TextView layoutNoComment = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutNoComment == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.load_more_layout;
      android.widget.LinearLayout loadMoreLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.load_more_progres;
      com.tallaren.superapp.ui.ProgressLoading loadMoreProgres = (com.tallaren.superapp.ui.ProgressLoading) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgres == null) {
        break missingId;
      }

      id = com.tallaren.superapp.AppResources.id.load_more_text;
      TextView loadMoreText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null.
      return new ItemOnmediaLoadingFooterBinding((android.widget.LinearLayout) rootView, layoutLoadmore,
          layoutNoComment, loadMoreLayout, loadMoreProgres, loadMoreText);
    }
    // id still holds the last id assigned before the break, which is the first of the four lookups
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
