/*
 * Builds a typed holder for the fragment_sc_umoney_congratulation layout that gives direct
 * references to its seven child views. Callers use either inflate overload, which inflates the
 * layout and passes the root to bind, or they call bind on a view they already have. bind looks up
 * each child by id in a fixed order and builds the instance only when every one is found. If any
 * lookup fails, it throws instead. Instances hold no state beyond these view references.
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

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.textview.TextDrawableView;

public final class FragmentScUmoneyCongratulationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextDrawableView tvBackHome;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked that every
   * argument is non-null.
   */
  private FragmentScUmoneyCongratulationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextDrawableView tvBackHome,
      @NonNull TextView tvBalance, @NonNull TextView tvDes, @NonNull TextView tvFee,
      @NonNull TextView tvTransactionId, @NonNull TextView tvTransactionType) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvBackHome = tvBackHome;
    this.tvBalance = tvBalance;
    this.tvDes = tvDes;
    this.tvFee = tvFee;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionType = tvTransactionType;
  }

  /**
   * Returns the LinearLayout that bind cast from the view it was given, which is the same object
   * that inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScUmoneyCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScUmoneyCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root without adding it. addView below attaches it only when asked. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sc_umoney_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScUmoneyCongratulationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null result leaves the block at once, so later
      // ids are never searched.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextDrawableView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_transaction_id;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentScUmoneyCongratulationBinding((LinearLayout) rootView, tvAmount,
          tvBackHome, tvBalance, tvDes, tvFee, tvTransactionId, tvTransactionType);
    }
    // id still holds the id of the lookup that failed. For example, if tv_amount is found but
    // tv_back_home is not, id was last set to R.id.tv_back_home, and that resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
