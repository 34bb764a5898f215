/*
 * Wraps the item_tablayout_v2 layout, whose root is itself a TextView, so bind does no child
 * lookup and text1 is simply the root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ItemTablayoutV2Binding implements ViewBinding {
  private final TextView rootView;

  public final TextView text1;

  private ItemTablayoutV2Binding(TextView rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemTablayoutV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTablayoutV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_tablayout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTablayoutV2Binding bind(View rootView) {
    // Without this check, casting a null would succeed and the binding would hold null fields;
    // here a null root fails at once.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView are the same object; a root that is not a TextView throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ItemTablayoutV2Binding((TextView) rootView, text1);
  }
}
