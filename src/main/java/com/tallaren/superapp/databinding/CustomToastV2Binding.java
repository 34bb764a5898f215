/*
 * Binds a toast layout with a RoundLinearLayout root holding an image and a text view. inflate
 * builds the tree, adds it to parent only on request, then calls bind. bind resolves image and
 * then text by id and names the first absent one in a NullPointerException. The root appears
 * twice, as getRoot and as toastLayoutRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class CustomToastV2Binding implements ViewBinding {
  private final RoundLinearLayout rootView;

  public final AppCompatImageView image;

  public final TextView text;

  public final RoundLinearLayout toastLayoutRoot;

  private CustomToastV2Binding(RoundLinearLayout rootView,
      AppCompatImageView image, TextView text,
      RoundLinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  public static CustomToastV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise parent only supplies layout params.
   */
  public static CustomToastV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_toast_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomToastV2Binding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This is the root itself, not a child, so no id is checked; a root of another class fails
      // with a ClassCastException.
      RoundLinearLayout toastLayoutRoot = (RoundLinearLayout) rootView;

      // rootView and toastLayoutRoot are the same RoundLinearLayout, so either field reaches the
      // one root view.
      return new CustomToastV2Binding((RoundLinearLayout) rootView, image, text, toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
