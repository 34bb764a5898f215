/*
 * Wraps the simple_list_item_categories layout, whose root is itself the only TextView, exposed
 * both as getRoot() and as text1.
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

public final class SimpleListItemCategoriesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleListItemCategoriesBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.simple_list_item_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemCategoriesBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based holders, this one rejects a null rootView explicitly, before any
    // cast, with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast to TextView, so a root of another type throws ClassCastException
    // here. text1 and rootView end up as the same object.
    TextView text1 = (TextView) rootView;

    return new SimpleListItemCategoriesBinding((TextView) rootView, text1);
  }
}
