/*
 * Binds a layout whose root is the app's SquareFrameLayout and which has no id-bound children, so
 * getRoot is the binding's only view. The three-argument inflate inflates, optionally adds the
 * root to parent, then binds, in that order.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.SquareFrameLayout;

public final class ItemFeedbackNonBinding implements ViewBinding {
  private final SquareFrameLayout rootView;

  private ItemFeedbackNonBinding(SquareFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  public static ItemFeedbackNonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, so parent must be non-null when
   * attachToParent is true.
   */
  public static ItemFeedbackNonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_feedback_non, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Null input is rejected with a NullPointerException named "rootView". A root of any other type
   * fails at the SquareFrameLayout cast.
   */
  public static ItemFeedbackNonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFeedbackNonBinding((SquareFrameLayout) rootView);
  }
}
