/*
 * Binds the function item layout, exposing an image, a nested LinearLayout and a name label under
 * a LinearLayout root. The inflate methods produce the root, and bind resolves the three children
 * by id in order, throwing on the first one missing. functionLayout is found by an id lookup
 * beneath the root, so it is a different view from the root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemMosanFunctionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView functionImage;

  /**
   * A descendant of the root found by id, not the root itself, since findChildViewById searches
   * only beneath rootView.
   */
  public final LinearLayout functionLayout;

  public final TextView functionName;

  private ItemMosanFunctionBinding(LinearLayout rootView,
      ImageView functionImage, LinearLayout functionLayout,
      TextView functionName) {
    this.rootView = rootView;
    this.functionImage = functionImage;
    this.functionLayout = functionLayout;
    this.functionName = functionName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMosanFunctionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  public static ItemMosanFunctionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_mosan_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMosanFunctionBinding bind(View rootView) {
    // Records the id under test so the exception after the block names the failing view.
    int id;
    missingId: {
      id = AppResources.id.function_image;
      ImageView functionImage = ViewBindings.findChildViewById(rootView, id);
      if (functionImage == null) {
        break missingId;
      }

      id = AppResources.id.function_layout;
      LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = AppResources.id.function_name;
      TextView functionName = ViewBindings.findChildViewById(rootView, id);
      if (functionName == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have succeeded; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ItemMosanFunctionBinding((LinearLayout) rootView, functionImage, functionLayout,
          functionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
