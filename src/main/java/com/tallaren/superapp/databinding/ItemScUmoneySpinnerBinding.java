/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups and the
 * binding consists only of that root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ItemScUmoneySpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemScUmoneySpinnerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScUmoneySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScUmoneySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; addView runs only when attachToParent is true, and then
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_sc_umoney_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScUmoneySpinnerBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the per-child lookups the other bindings use; a null
    // view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the inflated root is not a TextView.
    return new ItemScUmoneySpinnerBinding((TextView) rootView);
  }
}
