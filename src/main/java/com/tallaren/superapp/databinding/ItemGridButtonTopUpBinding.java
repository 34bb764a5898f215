/*
 * Holds typed references for item_grid_button_top_up, whose LinearLayout root contains a Button.
 * bind looks up only the button by id and reuses the root for the layout field. A missing button
 * is therefore the only lookup failure it reports.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemGridButtonTopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTopUp;

  @NonNull
  public final LinearLayout layoutItemGridTopUp;

  private ItemGridButtonTopUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnTopUp,
      @NonNull LinearLayout layoutItemGridTopUp) {
    this.rootView = rootView;
    this.btnTopUp = btnTopUp;
    this.layoutItemGridTopUp = layoutItemGridTopUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridButtonTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridButtonTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_grid_button_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridButtonTopUpBinding bind(@NonNull View rootView) {
    int id = AppResources.id.btn_top_up;
    Button btnTopUp = ViewBindings.findChildViewById(rootView, id);
    // The single required child is checked directly, without the labeled block that the multi-view
    // bindings in this package use.
    if (btnTopUp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself is the grid item layout.
    LinearLayout layoutItemGridTopUp = (LinearLayout) rootView;

    // rootView and layoutItemGridTopUp are the same object, so getRoot() and the field can be used
    // interchangeably. A root that is not a LinearLayout throws ClassCastException at the cast
    // above.
    return new ItemGridButtonTopUpBinding((LinearLayout) rootView, btnTopUp, layoutItemGridTopUp);
  }
}
