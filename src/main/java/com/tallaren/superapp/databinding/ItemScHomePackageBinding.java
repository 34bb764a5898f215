/*
 * Binds the item_sc_home_package layout, a CardView root with seven required children, to public
 * final fields. inflate builds the view and passes it to bind, and bind can also be called
 * directly on a view inflated elsewhere. Lookups run in a set order, and the first missing id ends
 * the method with an exception naming it, so a returned binding holds only non-null references.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ItemScHomePackageBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * btnExchange is typed TextView, so bind accepts any TextView subclass with this id, a Button
   * for example.
   */
  public final TextView btnExchange;

  public final ImageView imvImage;

  public final ConstraintLayout layoutImage;

  public final RelativeLayout layoutPackage;

  public final TextView tvInfo;

  public final TextView tvName;

  public final TextView tvPrice;

  private ItemScHomePackageBinding(CardView rootView, TextView btnExchange,
      ImageView imvImage, ConstraintLayout layoutImage,
      RelativeLayout layoutPackage, TextView tvInfo, TextView tvName,
      TextView tvPrice) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.imvImage = imvImage;
    this.layoutImage = layoutImage;
    this.layoutPackage = layoutPackage;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemScHomePackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemScHomePackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the CardView root rather than
    // parent, while a non-null parent still sets its LayoutParams. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sc_home_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemScHomePackageBinding bind(View rootView) {
    int id;
    // id always holds the id last tried, so after a break it is the one that was absent.
    missingId: {
      id = R.id.btnExchange;
      TextView btnExchange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.imvImage;
      ImageView imvImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      // This layout's layout_image is bound as a ConstraintLayout, while ItemScPackageBinding
      // binds the same id as a RelativeLayout, so each layout file decides the type.
      id = R.id.layout_image;
      ConstraintLayout layoutImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_package;
      RelativeLayout layoutPackage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPackage == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is cast to CardView only after every child has been found, so a wrong root type
      // surfaces as a ClassCastException rather than as a missing-view error.
      return new ItemScHomePackageBinding((CardView) rootView, btnExchange, imvImage, layoutImage,
          layoutPackage, tvInfo, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
