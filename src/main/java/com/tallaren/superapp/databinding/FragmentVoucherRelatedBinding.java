/*
 * Binds the fragment_voucher_related layout, a ConstraintLayout root holding one required
 * RecyclerView, rcv_related_voucher. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up that single child and throws NullPointerException naming its ID when
 * it is absent.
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

public final class FragmentVoucherRelatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvRelatedVoucher;

  private FragmentVoucherRelatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvRelatedVoucher) {
    this.rootView = rootView;
    this.rcvRelatedVoucher = rcvRelatedVoucher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoucherRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_voucher_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherRelatedBinding bind(@NonNull View rootView) {
    int id = AppResources.id.rcv_related_voucher;
    // Assigning the generic result to RecyclerView casts it, so a view of another class under this
    // ID throws ClassCastException.
    RecyclerView rcvRelatedVoucher = ViewBindings.findChildViewById(rootView, id);
    if (rcvRelatedVoucher == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws even though the child was found.
    return new FragmentVoucherRelatedBinding((ConstraintLayout) rootView, rcvRelatedVoucher);
  }
}
