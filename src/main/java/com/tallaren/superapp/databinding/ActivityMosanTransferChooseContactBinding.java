/*
 * Binds the activity_mosan_transfer_choose_contact layout, giving typed access to its
 * ConstraintLayout root and one fragment_container FrameLayout. The inflate overloads create the
 * tree and hand it to bind, and bind may also be called on an existing view. bind resolves the
 * container by id under the root and stops with an exception naming the id if it is not found.
 * Each instance keeps the views present at bind time.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ActivityMosanTransferChooseContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityMosanTransferChooseContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMosanTransferChooseContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMosanTransferChooseContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; the view is attached by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_mosan_transfer_choose_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMosanTransferChooseContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id name is used as in the transfer binding, but it is resolved against this
      // layout's tree.
      id = AppResources.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityMosanTransferChooseContactBinding((ConstraintLayout) rootView,
          fragmentContainer);
    }
    // getResourceName turns the int id into the package:type/entry form so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
