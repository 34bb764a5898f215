/*
 * Binds a tab layout whose root is a LinearLayout holding an image and a text view, and exposes
 * both through final fields. inflate builds the view tree, optionally attaches it, then delegates
 * to bind. bind finds both children by id and throws a NullPointerException naming the first one
 * absent.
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

public final class CustomReactionTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imageTab;

  public final TextView tvTab;

  private CustomReactionTabBinding(LinearLayout rootView,
      AppCompatImageView imageTab, TextView tvTab) {
    this.rootView = rootView;
    this.imageTab = imageTab;
    this.tvTab = tvTab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller attaches getRoot later.
   */
  public static CustomReactionTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomReactionTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view, so the view is added only once, below.
    View root = inflater.inflate(AppResources.layout.custom_reaction_tab, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomReactionTabBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.image_tab;
      AppCompatImageView imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      id = AppResources.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another class fails this cast.
      return new CustomReactionTabBinding((LinearLayout) rootView, imageTab, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
