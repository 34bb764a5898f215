/*
 * Binds a tab layout with a LinearLayout root and one text child. inflate creates the tree, adds
 * it to parent only on request, and passes it to bind. bind resolves custom_text by id and throws
 * a NullPointerException naming that id when it is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class CustomTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView customText;

  private CustomTabBinding(LinearLayout rootView, TextView customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate: the caller is responsible for attaching getRoot.
   */
  public static CustomTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent only provides layout
   * params.
   */
  public static CustomTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.custom_text;
      TextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of a different class fails with a
      // ClassCastException.
      return new CustomTabBinding((LinearLayout) rootView, customText);
    }
    // id still holds custom_text, the only id looked up, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
