/*
 * Wraps the include_no_history_search layout in a binding that holds only its LinearLayout root
 * and no child views; inflate builds the layout, and bind checks the root and casts it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;

public final class IncludeNoHistorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeNoHistorySearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root rather than parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_no_history_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoHistorySearchBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard. A null root throws here with the
    // message rootView, and a root that is not a LinearLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeNoHistorySearchBinding((LinearLayout) rootView);
  }
}
