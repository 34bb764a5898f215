/*
 * Wraps the item_agency_history layout in an object with final fields for a RoundTextView, a
 * CircleImageView and three TextViews. The inflate overloads build the views and pass the root to
 * bind. bind checks each id in a fixed order, then throws naming the first one missing, or
 * constructs the binding. Field types must match the views the layout declares under those ids.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemAgencyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's RoundTextView, so the layout must declare that class under btnSelect.
   */
  @NonNull
  public final RoundTextView btnSelect;

  /**
   * Typed as CircleImageView from the de.hdodenhof library.
   */
  @NonNull
  public final CircleImageView ivTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemAgencyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnSelect, @NonNull CircleImageView ivTime,
      @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.ivTime = ivTime;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgencyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgencyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while false returns the inflated root itself;
    // attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_agency_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgencyHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Checks follow this order, so if both btnSelect and tvTime are absent, btnSelect is the id
      // reported.
      id = R.id.btnSelect;
      RoundTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.ivTime;
      CircleImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast needs a ConstraintLayout
      // root.
      return new ItemAgencyHistoryBinding((ConstraintLayout) rootView, btnSelect, ivTime, tvAmount,
          tvName, tvTime);
    }
    // Converts the failing id into its resource name, for example one ending in id/tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
