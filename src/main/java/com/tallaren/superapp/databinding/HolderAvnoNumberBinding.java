/*
 * Binds a view tree rooted at a LinearLayout to three typed child fields: two TextViews and a
 * RoundTextView. Both inflate overloads lead into bind. bind resolves the children by id in a
 * fixed order. It then either builds the binding through the private constructor or throws for the
 * first id it cannot find. All references are final, so nothing changes after construction.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderAvnoNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwAvnoPrice;

  @NonNull
  public final TextView tvwNumberAvno;

  @NonNull
  public final RoundTextView tvwSelectNumber;

  private HolderAvnoNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwAvnoPrice,
      @NonNull TextView tvwNumberAvno, @NonNull RoundTextView tvwSelectNumber) {
    this.rootView = rootView;
    this.tvwAvnoPrice = tvwAvnoPrice;
    this.tvwNumberAvno = tvwNumberAvno;
    this.tvwSelectNumber = tvwSelectNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAvnoNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAvnoNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is still passed so the inflater can create layout params from it, but attaching is
    // left to the check below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.holder_avno_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderAvnoNumberBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // left at the lookup that failed.
    missingId: {
      id = AppResources.id.tvw_avno_price;
      TextView tvwAvnoPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwAvnoPrice == null) {
        break missingId;
      }

      id = AppResources.id.tvw_number_avno;
      TextView tvwNumberAvno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwNumberAvno == null) {
        break missingId;
      }

      id = AppResources.id.tvw_select_number;
      RoundTextView tvwSelectNumber = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvwSelectNumber == null) {
        break missingId;
      }

      return new HolderAvnoNumberBinding((LinearLayout) rootView, tvwAvnoPrice, tvwNumberAvno,
          tvwSelectNumber);
    }
    // Example: if tvw_avno_price is found but tvw_number_avno is missing, id holds
    // tvw_number_avno, and its name in package:type/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
