/*
 * Binds the auto-play bottom sheet layout, a LinearLayout root holding turn-on, turn-off and
 * cancel rows plus two icons, to typed references. inflate produces the view tree and passes it to
 * bind. bind looks up all five children by id and, if any is missing, throws naming the first
 * absent one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class BottomSheetAutoPlayBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivTurnOff;

  public final AppCompatImageView ivTurnOn;

  public final LinearLayout llCancel;

  public final LinearLayout llTurnOff;

  public final LinearLayout llTurnOn;

  private BottomSheetAutoPlayBinding(LinearLayout rootView,
      AppCompatImageView ivTurnOff, AppCompatImageView ivTurnOn,
      LinearLayout llCancel, LinearLayout llTurnOff,
      LinearLayout llTurnOn) {
    this.rootView = rootView;
    this.ivTurnOff = ivTurnOff;
    this.ivTurnOn = ivTurnOn;
    this.llCancel = llCancel;
    this.llTurnOff = llTurnOff;
    this.llTurnOn = llTurnOn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached with no parent, so the caller must add getRoot to a container
   * itself.
   */
  public static BottomSheetAutoPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetAutoPlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.bottom_sheet_auto_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetAutoPlayBinding bind(View rootView) {
    int id;
    missingId: {
      // Children are checked in this order: iv_turn_off, iv_turn_on, ll_cancel, ll_turn_off,
      // ll_turn_on. The first null decides which name the exception carries.
      id = AppResources.id.iv_turn_off;
      AppCompatImageView ivTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnOff == null) {
        break missingId;
      }

      id = AppResources.id.iv_turn_on;
      AppCompatImageView ivTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnOn == null) {
        break missingId;
      }

      id = AppResources.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = AppResources.id.ll_turn_off;
      LinearLayout llTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (llTurnOff == null) {
        break missingId;
      }

      id = AppResources.id.ll_turn_on;
      LinearLayout llTurnOn = ViewBindings.findChildViewById(rootView, id);
      if (llTurnOn == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type shows up as
      // ClassCastException here rather than as a missing-view error.
      return new BottomSheetAutoPlayBinding((LinearLayout) rootView, ivTurnOff, ivTurnOn, llCancel,
          llTurnOff, llTurnOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
