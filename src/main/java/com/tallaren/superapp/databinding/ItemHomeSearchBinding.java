/*
 * Binds the home search item layout, a ConstraintLayout holding a category label, a no-data label
 * and a RecyclerView for results. Callers get an instance from inflate or bind and then read the
 * three public fields without further lookups. bind checks category, then no_data_tv, then
 * search_data, and returns only when all three exist, throwing otherwise.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView noDataTv;

  @NonNull
  public final RecyclerView searchData;

  private ItemHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView category, @NonNull AppCompatTextView noDataTv,
      @NonNull RecyclerView searchData) {
    this.rootView = rootView;
    this.category = category;
    this.noDataTv = noDataTv;
    this.searchData = searchData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root already typed as ConstraintLayout, so callers can use it as one without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Lookups run in a fixed order and stop at the first gap, so if both category and search_data
    // are missing, only category is named in the exception.
    missingId: {
      id = AppResources.id.category;
      AppCompatTextView category = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = AppResources.id.no_data_tv;
      AppCompatTextView noDataTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = AppResources.id.search_data;
      RecyclerView searchData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchData == null) {
        break missingId;
      }

      return new ItemHomeSearchBinding((ConstraintLayout) rootView, category, noDataTv,
          searchData);
    }
    // getResourceName gives the "package:type/name" form of the failing id, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
