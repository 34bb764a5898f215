/*
 * Binds the views of the fragment_package_avno layout: a LinearLayout root holding a RecyclerView,
 * a RoundTextView and two TextViews. Callers either call inflate, which builds the tree and passes
 * its root to bind, or pass an already inflated view straight to bind. bind looks up each child by
 * id in a fixed order and builds the binding only once all four are found, so every public field
 * on a returned instance is non-null. Otherwise it throws a NullPointerException that names the
 * first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentPackageAvnoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvNumber;

  public final RoundTextView tvAddNumber;

  public final TextView tvDescPackage;

  public final TextView tvTitleNumber;

  private FragmentPackageAvnoBinding(LinearLayout rootView,
      RecyclerView rvNumber, RoundTextView tvAddNumber,
      TextView tvDescPackage, TextView tvTitleNumber) {
    this.rootView = rootView;
    this.rvNumber = rvNumber;
    this.tvAddNumber = tvAddNumber;
    this.tvDescPackage = tvDescPackage;
    this.tvTitleNumber = tvTitleNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPackageAvnoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPackageAvnoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here, while parent still supplies the root's layout
    // params. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_package_avno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPackageAvnoBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.rvNumber;
      RecyclerView rvNumber = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      id = AppResources.id.tvAddNumber;
      RoundTextView tvAddNumber = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddNumber == null) {
        break missingId;
      }

      id = AppResources.id.tvDescPackage;
      TextView tvDescPackage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescPackage == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleNumber;
      TextView tvTitleNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNumber == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException here even
      // when all four children were found.
      return new FragmentPackageAvnoBinding((LinearLayout) rootView, rvNumber, tvAddNumber,
          tvDescPackage, tvTitleNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
