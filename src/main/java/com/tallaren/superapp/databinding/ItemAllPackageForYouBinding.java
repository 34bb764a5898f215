/*
 * Wraps the item_all_package_for_you layout, a LinearLayout root with five AppCompatTextView
 * children, in final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind checks the ids in a fixed order, then throws naming the first missing one, or constructs
 * the binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ItemAllPackageForYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, not a button class, so callers treat it as a text view.
   */
  @NonNull
  public final AppCompatTextView btnBuy;

  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvPackageName;

  @NonNull
  public final AppCompatTextView tvPackagePrice;

  private ItemAllPackageForYouBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnBuy, @NonNull AppCompatTextView btnDetail,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvPackageName,
      @NonNull AppCompatTextView tvPackagePrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnDetail = btnDetail;
    this.tvDesc = tvDesc;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllPackageForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllPackageForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params, while false makes inflate return the new root;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_package_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllPackageForYouBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks run from btnBuy to tvPackagePrice, so the earliest missing view in this order is
      // the one reported.
      id = R.id.btnBuy;
      AppCompatTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // This id is looked up as tv_package_name, while the field is tvPackageName; changing the id
      // in the layout means changing this line.
      id = R.id.tv_package_name;
      AppCompatTextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvPackagePrice;
      AppCompatTextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      // Reached after five successful lookups; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemAllPackageForYouBinding((LinearLayout) rootView, btnBuy, btnDetail, tvDesc,
          tvPackageName, tvPackagePrice);
    }
    // Builds the message from the failing id's resource name, for example one ending in
    // id/tv_package_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
