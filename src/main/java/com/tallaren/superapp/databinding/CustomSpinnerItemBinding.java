/*
 * Wraps a layout whose root is a single TextView. There are no children to look up, so bind only
 * checks for null and casts.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class CustomSpinnerItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView text1;

  private CustomSpinnerItemBinding(TextView rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static CustomSpinnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent with attach false only supplies layout params; attachToParent true needs a non-null
   * parent.
   */
  public static CustomSpinnerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomSpinnerItemBinding bind(View rootView) {
    // The root itself is the only required view, so null is the one missing case checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same object, cast from rootView; a root that is not a TextView
    // fails here with a ClassCastException.
    TextView text1 = (TextView) rootView;

    return new CustomSpinnerItemBinding((TextView) rootView, text1);
  }
}
