/*
 * Binds the item_sc_my_package_title layout to public fields: a LinearLayout root holding tvTitle,
 * tvViewAll, btnMore and a RecyclerView. The binding only finds these views; no adapter or layout
 * manager is set on recyclerView here. bind checks the four ids in order and throws on the first
 * missing one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ItemScMyPackageTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView btnMore;

  /**
   * The RecyclerView is looked up among the children, so it must sit below the root rather than be
   * the root itself.
   */
  public final RecyclerView recyclerView;

  public final TextView tvTitle;

  public final TextView tvViewAll;

  private ItemScMyPackageTitleBinding(LinearLayout rootView,
      AppCompatImageView btnMore, RecyclerView recyclerView,
      TextView tvTitle, TextView tvViewAll) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemScMyPackageTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemScMyPackageTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root. A true value would make
    // inflate return parent, which bind's root cast does not expect.
    View root = inflater.inflate(R.layout.item_sc_my_package_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemScMyPackageTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnMore;
      AppCompatImageView btnMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // recycler_view is the only id in this binding written with an underscore, so the field name
      // recyclerView differs from the id as written.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // Every reference is non-null at this point. The LinearLayout cast is the only check left,
      // and it throws ClassCastException for any other root type.
      return new ItemScMyPackageTitleBinding((LinearLayout) rootView, btnMore, recyclerView, tvTitle,
          tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
