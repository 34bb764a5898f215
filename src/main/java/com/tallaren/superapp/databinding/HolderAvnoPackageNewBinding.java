/*
 * Binds a view tree rooted at a LinearLayout to five typed children: a RoundTextView, an image, a
 * RoundLinearLayout and two TextViews. The two inflate methods and bind form one path. Inflation
 * produces the root, and bind resolves every child by id. bind then returns a binding built by the
 * private constructor, or throws for the first id that is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderAvnoPackageNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnPackage;

  @NonNull
  public final AppCompatImageView ivThumbPrice;

  @NonNull
  public final RoundLinearLayout llContent;

  @NonNull
  public final TextView tvDescPackage;

  @NonNull
  public final TextView tvTitlePackage;

  private HolderAvnoPackageNewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnPackage, @NonNull AppCompatImageView ivThumbPrice,
      @NonNull RoundLinearLayout llContent, @NonNull TextView tvDescPackage,
      @NonNull TextView tvTitlePackage) {
    this.rootView = rootView;
    this.btnPackage = btnPackage;
    this.ivThumbPrice = ivThumbPrice;
    this.llContent = llContent;
    this.tvDescPackage = tvDescPackage;
    this.tvTitlePackage = tvTitlePackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAvnoPackageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAvnoPackageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps attaching under the explicit check below. A true flag with a
    // null parent fails in addView with NullPointerException.
    View root = inflater.inflate(AppResources.layout.holder_avno_package_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAvnoPackageNewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, so when several views are missing, the earliest one in this
    // order is the one reported.
    missingId: {
      id = AppResources.id.btnPackage;
      RoundTextView btnPackage = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPackage == null) {
        break missingId;
      }

      id = AppResources.id.ivThumbPrice;
      AppCompatImageView ivThumbPrice = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbPrice == null) {
        break missingId;
      }

      id = AppResources.id.llContent;
      // The cast targets RoundLinearLayout, so a view of another class under this id throws
      // ClassCastException.
      RoundLinearLayout llContent = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.id.tvDescPackage;
      TextView tvDescPackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescPackage == null) {
        break missingId;
      }

      id = AppResources.id.tvTitlePackage;
      TextView tvTitlePackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackage == null) {
        break missingId;
      }

      return new HolderAvnoPackageNewBinding((LinearLayout) rootView, btnPackage, ivThumbPrice,
          llContent, tvDescPackage, tvTitlePackage);
    }
    // Example: if btnPackage and ivThumbPrice are found but llContent is missing, id holds
    // AppResources.id.llContent, and getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
