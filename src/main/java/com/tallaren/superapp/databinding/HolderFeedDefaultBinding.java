/*
 * Wraps the holder_feed_default layout, whose root LinearLayout is also exposed as feedLastRow.
 * inflate creates the layout and hands the root to bind, which casts the root once for each field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;

public final class HolderFeedDefaultBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns, so changes made through either reference affect
   * one view.
   */
  public final LinearLayout feedLastRow;

  private HolderFeedDefaultBinding(LinearLayout rootView,
      LinearLayout feedLastRow) {
    this.rootView = rootView;
    this.feedLastRow = feedLastRow;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderFeedDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderFeedDefaultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_feed_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderFeedDefaultBinding bind(View rootView) {
    // Casting null would pass silently, so this check is what makes a null root fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout feedLastRow = (LinearLayout) rootView;

    return new HolderFeedDefaultBinding((LinearLayout) rootView, feedLastRow);
  }
}
