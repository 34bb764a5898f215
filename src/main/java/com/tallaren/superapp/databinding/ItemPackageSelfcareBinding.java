/*
 * Wraps item_package_selfcare in a holder with typed fields for a SwitchButton, a LinearLayout, an
 * image and three text views, plus the ConstraintLayout root under the name layout. inflate builds
 * the layout and passes it to bind. bind finds each child by id in a fixed order, takes the root
 * itself as layout, and throws naming the first id it cannot find. The holder is built only after
 * all six lookups succeed.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.v5.widget.SwitchButton;

public final class ItemPackageSelfcareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A project widget type. The layout element at btn_buy_now must be a SwitchButton or a subclass,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchButton btnBuyNow;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final AppCompatImageView imgPackageSelfCare;

  /**
   * The same object as rootView: bind sets it from the cast root rather than by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView tvDetailPackage;

  @NonNull
  public final AppCompatTextView tvPricePackage;

  @NonNull
  public final AppCompatTextView tvTitlePackage;

  /**
   * The parameter layout2 is stored in the field layout; it is the root again, not a separate
   * child.
   */
  private ItemPackageSelfcareBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton btnBuyNow, @NonNull LinearLayout detail,
      @NonNull AppCompatImageView imgPackageSelfCare, @NonNull ConstraintLayout layout2,
      @NonNull AppCompatTextView tvDetailPackage, @NonNull AppCompatTextView tvPricePackage,
      @NonNull AppCompatTextView tvTitlePackage) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.detail = detail;
    this.imgPackageSelfCare = imgPackageSelfCare;
    this.layout = layout2;
    this.tvDetailPackage = tvDetailPackage;
    this.tvPricePackage = tvPricePackage;
    this.tvTitlePackage = tvTitlePackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSelfcareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attaching and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageSelfcareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation by addView, which needs a non-null parent whenever
    // the flag is true.
    View root = inflater.inflate(AppResources.layout.item_package_selfcare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageSelfcareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Order is btn_buy_now, detail, img_package_self_care, then the three text views. A layout
    // missing both detail and tv_price_package reports detail.
    missingId: {
      id = AppResources.id.btn_buy_now;
      SwitchButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = AppResources.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = AppResources.id.img_package_self_care;
      AppCompatImageView imgPackageSelfCare = ViewBindings.findChildViewById(rootView, id);
      if (imgPackageSelfCare == null) {
        break missingId;
      }

      // The root is taken without a lookup, so id is not updated here. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = AppResources.id.tv_detail_package;
      AppCompatTextView tvDetailPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPackage == null) {
        break missingId;
      }

      id = AppResources.id.tv_price_package;
      AppCompatTextView tvPricePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePackage == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_package;
      AppCompatTextView tvTitlePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackage == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as layout2, so getRoot() and layout return
      // the same view.
      return new ItemPackageSelfcareBinding((ConstraintLayout) rootView, btnBuyNow, detail,
          imgPackageSelfCare, layout2, tvDetailPackage, tvPricePackage, tvTitlePackage);
    }
    // The message names the id from the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
