/*
 * Binds the popup_overflow_menu layout, exposing its root RelativeLayout and a single ListView. As
 * in the other bindings, both inflate methods delegate to bind, which looks the list up and either
 * builds the object or throws.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class PopupOverflowMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView menuListview;

  private PopupOverflowMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView menuListview) {
    this.rootView = rootView;
    this.menuListview = menuListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOverflowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOverflowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_overflow_menu, parent, false);
    // addView is called only when asked; with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOverflowMenuBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure reports menu_listview.
    missingId: {
      id = R.id.menu_listview;
      ListView menuListview = ViewBindings.findChildViewById(rootView, id);
      if (menuListview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PopupOverflowMenuBinding((RelativeLayout) rootView, menuListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
