/*
 * Binds the fragment_voucher_store layout: a ConstraintLayout root and a single required
 * RecyclerView, rcv_store. The inflate overloads inflate the layout and then call bind. bind finds
 * rcv_store and returns the holder, or throws NullPointerException with the ID's resource name
 * when it is missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentVoucherStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvStore;

  private FragmentVoucherStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvStore) {
    this.rootView = rootView;
    this.rcvStore = rcvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach. addView below does
    // that only when asked, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_voucher_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherStoreBinding bind(@NonNull View rootView) {
    int id = AppResources.id.rcv_store;
    // The assignment casts the generic result, so a non-RecyclerView under rcv_store throws
    // ClassCastException.
    RecyclerView rcvStore = ViewBindings.findChildViewById(rootView, id);
    if (rcvStore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the supplied root is not a ConstraintLayout.
    return new FragmentVoucherStoreBinding((ConstraintLayout) rootView, rcvStore);
  }
}
