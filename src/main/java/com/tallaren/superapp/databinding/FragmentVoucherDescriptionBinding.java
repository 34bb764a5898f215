/*
 * Binds the fragment_voucher_description layout, a LinearLayout root with one required
 * AppCompatTextView, and exposes both as typed fields. The inflate overloads inflate the layout
 * and pass the root to bind. bind makes a single lookup and throws if that text view is missing.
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

import com.tallaren.superapp.AppResources;

public final class FragmentVoucherDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView voucherDescription;

  private FragmentVoucherDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView voucherDescription) {
    this.rootView = rootView;
    this.voucherDescription = voucherDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params and never attached by the inflater.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.fragment_voucher_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherDescriptionBinding bind(@NonNull View rootView) {
    int id = AppResources.id.voucher_description;
    AppCompatTextView voucherDescription = ViewBindings.findChildViewById(rootView, id);
    // With only one required view there is no labeled block. The check throws directly with the
    // resource name of voucher_description.
    if (voucherDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the supplied root is not a LinearLayout.
    return new FragmentVoucherDescriptionBinding((LinearLayout) rootView, voucherDescription);
  }
}
