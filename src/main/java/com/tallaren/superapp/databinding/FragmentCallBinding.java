/*
 * Binds the fragment_call layout: a ConstraintLayout root with two required children found by id,
 * btn_create_call as a CardView and fragment_container as a FrameLayout. inflate builds the layout
 * and passes its root to bind. bind returns a binding only when both children exist, and otherwise
 * throws with the name of the missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnCreateCall;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentCallBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnCreateCall,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.btnCreateCall = btnCreateCall;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind expects.
    // Attaching is done separately, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If btn_create_call is missing, the block exits at once with id holding that id, and
    // fragment_container is never looked up.
    missingId: {
      id = AppResources.id.btn_create_call;
      CardView btnCreateCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCall == null) {
        break missingId;
      }

      id = AppResources.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCallBinding((ConstraintLayout) rootView, btnCreateCall, fragmentContainer);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
