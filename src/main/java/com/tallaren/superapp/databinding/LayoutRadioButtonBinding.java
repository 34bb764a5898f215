/*
 * Binds the radio button layout, a LinearLayout root holding an image view and a text view.
 * inflate builds the tree and delegates to bind, which finds both children by id and wraps them
 * with the root. A missing child yields a NullPointerException naming its resource.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class LayoutRadioButtonBinding implements ViewBinding {
  
  private final LinearLayout rootView;

  
  public final AppCompatImageView ivCheckBox;
  
  public final TextView tvCheckBox;
  
  private LayoutRadioButtonBinding(LinearLayout rootView, AppCompatImageView ivCheckBox,
      TextView tvCheckBox) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.tvCheckBox = tvCheckBox;
  }

  @Override
  
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutRadioButtonBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any parent, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  
  public static LayoutRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRadioButtonBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // ivCheckBox is checked first, so if both children are absent the error names iv_check_box.
      id = AppResources.id.iv_check_box;
      AppCompatImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = AppResources.id.tv_check_box;
      TextView tvCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new LayoutRadioButtonBinding((LinearLayout) rootView, ivCheckBox, tvCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
