/*
 * Wraps item_package_star, a ConstraintLayout with an image, a promotion ImageView and two text
 * views, in a holder of typed fields, with the root also exposed as itemContainer. The inflate
 * overloads inflate the layout and optionally attach it before calling bind. bind checks four ids
 * in order and throws, naming the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemPackageStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgPackage;

  /**
   * Filled from the root itself in bind, so it is the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Typed as a plain ImageView, so the element at promotion only needs to be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView promotion;

  @NonNull
  public final AppCompatTextView txtNamePakage;

  @NonNull
  public final AppCompatTextView txtPriceStar;

  private ItemPackageStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgPackage, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView promotion, @NonNull AppCompatTextView txtNamePakage,
      @NonNull AppCompatTextView txtPriceStar) {
    this.rootView = rootView;
    this.imgPackage = imgPackage;
    this.itemContainer = itemContainer;
    this.promotion = promotion;
    this.txtNamePakage = txtNamePakage;
    this.txtPriceStar = txtPriceStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only shapes layout params, and addView
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_package_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageStarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups go img_package, promotion, txt_name_pakage, txt_price_star. If promotion and
    // txt_price_star are both absent, only promotion is reported.
    missingId: {
      id = AppResources.id.img_package;
      AppCompatImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      // No lookup for the root: the cast requires a ConstraintLayout, and id keeps its previous
      // value.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = AppResources.id.promotion;
      ImageView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = AppResources.id.txt_name_pakage;
      AppCompatTextView txtNamePakage = ViewBindings.findChildViewById(rootView, id);
      if (txtNamePakage == null) {
        break missingId;
      }

      id = AppResources.id.txt_price_star;
      AppCompatTextView txtPriceStar = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceStar == null) {
        break missingId;
      }

      // The root appears twice in the constructor call, as rootView and as itemContainer.
      return new ItemPackageStarBinding((ConstraintLayout) rootView, imgPackage, itemContainer,
          promotion, txtNamePakage, txtPriceStar);
    }
    // The exception text carries the resource name for the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
