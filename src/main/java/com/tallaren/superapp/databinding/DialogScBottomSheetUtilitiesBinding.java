/*
 * Holds typed references to the LinearLayout root of the dialog_sc_bottom_sheet_utilities layout
 * and to its two TextViews. Both inflate overloads end in bind. bind looks up each child by id and
 * either builds the binding or throws, naming the first id it could not find. The constructor is
 * private, so bind is the only way to get an instance.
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

public final class DialogScBottomSheetUtilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMyCredit;

  @NonNull
  public final TextView btnMyShare;

  private DialogScBottomSheetUtilitiesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyCredit, @NonNull TextView btnMyShare) {
    this.rootView = rootView;
    this.btnMyCredit = btnMyCredit;
    this.btnMyShare = btnMyShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScBottomSheetUtilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScBottomSheetUtilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so the method returns
    // the inflated root rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.dialog_sc_bottom_sheet_utilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScBottomSheetUtilitiesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. For example, if
    // btnMyCredit is found but btnMyShare is not, the message names btnMyShare's resource.
    missingId: {
      id = AppResources.id.btnMyCredit;
      TextView btnMyCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCredit == null) {
        break missingId;
      }

      id = AppResources.id.btnMyShare;
      TextView btnMyShare = ViewBindings.findChildViewById(rootView, id);
      if (btnMyShare == null) {
        break missingId;
      }

      return new DialogScBottomSheetUtilitiesBinding((LinearLayout) rootView, btnMyCredit,
          btnMyShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
