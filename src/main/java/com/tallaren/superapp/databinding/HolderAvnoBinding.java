/*
 * Binds the holder_avno layout, which has a LinearLayout root with one inner LinearLayout and five
 * TextViews. inflate creates the tree and passes it to bind. bind looks up all six children by id
 * and constructs the binding only if every lookup succeeds; the first missing one ends bind with
 * an exception naming its resource.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderAvnoBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Nested LinearLayout found by id under the root; it is a separate view from the root returned
   * by getRoot.
   */
  public final LinearLayout llBgHolder;

  public final TextView tvActionPackage;

  public final TextView tvMinutes;

  public final TextView tvNumber;

  public final TextView tvPrice;

  public final TextView tvTitlePackage;

  private HolderAvnoBinding(LinearLayout rootView, LinearLayout llBgHolder,
      TextView tvActionPackage, TextView tvMinutes, TextView tvNumber,
      TextView tvPrice, TextView tvTitlePackage) {
    this.rootView = rootView;
    this.llBgHolder = llBgHolder;
    this.tvActionPackage = tvActionPackage;
    this.tvMinutes = tvMinutes;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvTitlePackage = tvTitlePackage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderAvnoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderAvnoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; adding to it is done explicitly and
    // requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_avno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderAvnoBinding bind(View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = AppResources.id.llBgHolder;
      LinearLayout llBgHolder = ViewBindings.findChildViewById(rootView, id);
      if (llBgHolder == null) {
        break missingId;
      }

      id = AppResources.id.tvActionPackage;
      TextView tvActionPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionPackage == null) {
        break missingId;
      }

      // Checked in declaration order: if tvMinutes and tvPrice are both absent, only tvMinutes is
      // reported.
      id = AppResources.id.tvMinutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = AppResources.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = AppResources.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.id.tvTitlePackage;
      TextView tvTitlePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackage == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the cast requires the inflated root to be a
      // LinearLayout.
      return new HolderAvnoBinding((LinearLayout) rootView, llBgHolder, tvActionPackage, tvMinutes,
          tvNumber, tvPrice, tvTitlePackage);
    }
    // getResourceName gives the full package:type/entry name, for example <package>:id/tvPrice
    // when the price view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
