/*
 * Binds a layout whose root is a LinearLayout and that has no id-bound children, so the binding
 * carries only the root. bind does no id lookups, so its only checks are the explicit null test
 * and the LinearLayout cast.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ItemFeedbackEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemFeedbackEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFeedbackEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  public static ItemFeedbackEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_feedback_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView gives a NullPointerException with the message "rootView". A root of another
   * type fails at the cast with ClassCastException.
   */
  public static ItemFeedbackEmptyBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedbackEmptyBinding((LinearLayout) rootView);
  }
}
