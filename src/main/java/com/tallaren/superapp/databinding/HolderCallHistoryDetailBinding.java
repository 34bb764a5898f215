/*
 * Binds the holder_call_history_detail layout. inflate builds the tree, and bind resolves four
 * children by ID under the RelativeLayout root. Only when all four exist does the private
 * constructor produce an instance whose final fields expose them; otherwise binding stops with a
 * NullPointerException naming the missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderCallHistoryDetailBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView holderCallHistoryDetailDuration;

  public final TextView holderCallHistoryDetailHours;

  public final TextView holderCallHistoryDetailStatus;

  /**
   * Uses the same resource ID, holder_call_history_status, as the status icon bound for
   * holder_call_history. The lookup here is scoped to this root, so the two do not collide.
   */
  public final AppCompatImageView holderCallHistoryStatus;

  private HolderCallHistoryDetailBinding(RelativeLayout rootView,
      TextView holderCallHistoryDetailDuration,
      TextView holderCallHistoryDetailHours,
      TextView holderCallHistoryDetailStatus,
      AppCompatImageView holderCallHistoryStatus) {
    this.rootView = rootView;
    this.holderCallHistoryDetailDuration = holderCallHistoryDetailDuration;
    this.holderCallHistoryDetailHours = holderCallHistoryDetailHours;
    this.holderCallHistoryDetailStatus = holderCallHistoryDetailStatus;
    this.holderCallHistoryStatus = holderCallHistoryStatus;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderCallHistoryDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is inflated unattached and
   * added afterwards so that bind always gets this layout's root.
   */
  public static HolderCallHistoryDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_call_history_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderCallHistoryDetailBinding bind(View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id at the child just tried. For example, if
    // holder_call_history_detail_status is absent, duration and hours are found first and the
    // error names the status ID.
    missingId: {
      id = AppResources.id.holder_call_history_detail_duration;
      TextView holderCallHistoryDetailDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryDetailDuration == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_detail_hours;
      TextView holderCallHistoryDetailHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryDetailHours == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_detail_status;
      TextView holderCallHistoryDetailStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryDetailStatus == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_status;
      AppCompatImageView holderCallHistoryStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryStatus == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if rootView is not a RelativeLayout, even when
      // all four children were found.
      return new HolderCallHistoryDetailBinding((RelativeLayout) rootView,
          holderCallHistoryDetailDuration, holderCallHistoryDetailHours, holderCallHistoryDetailStatus,
          holderCallHistoryStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
