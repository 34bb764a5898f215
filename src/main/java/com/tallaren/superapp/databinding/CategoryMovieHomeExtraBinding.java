/*
 * Binds the category_movie_home_extra layout. Its LinearLayout root holds a category title, a
 * RecyclerView for the items and a separate first-item block with an image, a name and a view
 * count. inflate builds the tree and passes it to bind. bind looks up six IDs in a fixed order and
 * builds the binding only when all are found; otherwise it reports the first missing one. The
 * title and list IDs match those in CategoryGameHomeExtraBinding, but each bind searches only
 * beneath its own root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class CategoryMovieHomeExtraBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This field, layoutFirstItem, tvNameFirstItem and tvViewNumberFirstItem belong to the
   * first-item block, which sits outside the RecyclerView, so callers fill them directly and not
   * through an adapter.
   */
  public final AppCompatImageView ivFirstItem;

  public final LinearLayout layoutFirstItem;

  public final AppCompatTextView nameHomeExtraCategory;

  public final RecyclerView rcvListHomeExtraItem;

  public final AppCompatTextView tvNameFirstItem;

  public final AppCompatTextView tvViewNumberFirstItem;

  private CategoryMovieHomeExtraBinding(LinearLayout rootView,
      AppCompatImageView ivFirstItem, LinearLayout layoutFirstItem,
      AppCompatTextView nameHomeExtraCategory,
      RecyclerView rcvListHomeExtraItem, AppCompatTextView tvNameFirstItem,
      AppCompatTextView tvViewNumberFirstItem) {
    this.rootView = rootView;
    this.ivFirstItem = ivFirstItem;
    this.layoutFirstItem = layoutFirstItem;
    this.nameHomeExtraCategory = nameHomeExtraCategory;
    this.rcvListHomeExtraItem = rcvListHomeExtraItem;
    this.tvNameFirstItem = tvNameFirstItem;
    this.tvViewNumberFirstItem = tvViewNumberFirstItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CategoryMovieHomeExtraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CategoryMovieHomeExtraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so the returned view is this layout's root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.category_movie_home_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryMovieHomeExtraBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break carries the failing ID out of the block.
    // For example, if iv_first_item and layout_first_item are found but name_home_extra_category
    // is not, the message names name_home_extra_category and the last three lookups are skipped.
    missingId: {
      id = R.id.iv_first_item;
      AppCompatImageView ivFirstItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstItem == null) {
        break missingId;
      }

      id = R.id.layout_first_item;
      LinearLayout layoutFirstItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstItem == null) {
        break missingId;
      }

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

      id = R.id.tv_name_first_item;
      AppCompatTextView tvNameFirstItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameFirstItem == null) {
        break missingId;
      }

      id = R.id.tv_view_number_first_item;
      AppCompatTextView tvViewNumberFirstItem = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewNumberFirstItem == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new CategoryMovieHomeExtraBinding((LinearLayout) rootView, ivFirstItem,
          layoutFirstItem, nameHomeExtraCategory, rcvListHomeExtraItem, tvNameFirstItem,
          tvViewNumberFirstItem);
    }
    // Only a break reaches here; the numeric id becomes its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
