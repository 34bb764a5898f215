/*
 * Binds holder_title_contact_share_content, whose root is a single TextView with no children to
 * resolve, so bind only checks and casts the root. Both inflate overloads funnel into bind, and
 * getRoot returns that same TextView.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.R;

public final class HolderTitleContactShareContentBinding implements ViewBinding {
  /**
   * The whole binding; there are no public view fields besides what getRoot returns.
   */
  @NonNull
  private final TextView rootView;

  private HolderTitleContactShareContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTitleContactShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTitleContactShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_title_contact_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTitleContactShareContentBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no child lookups nothing else would catch a null root before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new HolderTitleContactShareContentBinding((TextView) rootView);
  }
}
