/*
 * Binds the bottom_sheet_timer layout's ConstraintLayout root and five required children to typed
 * fields, following the same inflate-then-bind path and missing-ID check as the reply sheet
 * binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * Fields cannot be changed once set, and each one is non-null once bind returns.
 */
public final class BottomSheetTimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout linerOffTime;

  public final RecyclerView rcv;

  public final TextView title;

  public final TextView tvAfter;

  public final AppCompatTextView tvTime;

  private BottomSheetTimerBinding(ConstraintLayout rootView,
      LinearLayout linerOffTime, RecyclerView rcv, TextView title,
      TextView tvAfter, AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.linerOffTime = linerOffTime;
    this.rcv = rcv;
    this.title = title;
    this.tvAfter = tvAfter;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BottomSheetTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetTimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout root; parent, when given, only supplies
    // LayoutParams until addView runs.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast; unlike the reply sheet, the root is
   * not also exposed as a child field.
   */
  public static BottomSheetTimerBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Checks run in field order, so with both rcv and tv_time absent the message names rcv.
    missingId: {
      id = AppResources.id.liner_off_time;
      LinearLayout linerOffTime = ViewBindings.findChildViewById(rootView, id);
      if (linerOffTime == null) {
        break missingId;
      }

      id = AppResources.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = AppResources.id.tv_after;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = AppResources.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new BottomSheetTimerBinding((ConstraintLayout) rootView, linerOffTime, rcv, title,
          tvAfter, tvTime);
    }
    // Reached only after a lookup returned null; it resolves the id left by that break into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
