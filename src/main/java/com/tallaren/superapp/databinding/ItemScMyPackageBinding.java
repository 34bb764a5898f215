/*
 * Binds the item_sc_my_package layout, a RelativeLayout root with an AppCompatImageView and two
 * TextViews, to public fields. Either inflate overload leads to bind. bind resolves imvImage,
 * tvDescription and tvName in that order and throws naming the first one missing, so a returned
 * binding is complete.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ItemScMyPackageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Other item bindings bind an id of this name as a CircleImageView or an ImageView. Here it must
   * resolve to an AppCompatImageView, or a subclass, or the cast in bind fails.
   */
  public final AppCompatImageView imvImage;

  public final TextView tvDescription;

  public final TextView tvName;

  private ItemScMyPackageBinding(RelativeLayout rootView,
      AppCompatImageView imvImage, TextView tvDescription,
      TextView tvName) {
    this.rootView = rootView;
    this.imvImage = imvImage;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemScMyPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemScMyPackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root its LayoutParams without
    // attaching it. Any requested attach follows by hand, so root stays the RelativeLayout that
    // bind casts to.
    View root = inflater.inflate(R.layout.item_sc_my_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view yields a NullPointerException naming it, while a child of the wrong class
   * yields a ClassCastException at its lookup.
   */
  public static ItemScMyPackageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imvImage;
      AppCompatImageView imvImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemScMyPackageBinding((RelativeLayout) rootView, imvImage, tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
