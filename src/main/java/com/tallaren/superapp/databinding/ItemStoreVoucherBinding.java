/*
 * Binds the item_store_voucher layout, a LinearLayout root with one required text view. inflate
 * delegates to bind, which either returns a binding or throws naming that view's id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemStoreVoucherBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final AppCompatTextView storeAddress;

  private ItemStoreVoucherBinding(LinearLayout rootView,
      AppCompatTextView storeAddress) {
    this.rootView = rootView;
    this.storeAddress = storeAddress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStoreVoucherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStoreVoucherBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflated root as the return value; attaching happens on the
    // next line only when asked, and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_store_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStoreVoucherBinding bind(View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    // The only lookup, so any failure reports store_address.
    missingId: {
      id = AppResources.id.store_address;
      AppCompatTextView storeAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemStoreVoucherBinding((LinearLayout) rootView, storeAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
