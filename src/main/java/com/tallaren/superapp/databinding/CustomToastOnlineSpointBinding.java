/*
 * Binds a toast-style layout whose root is a ConstraintLayout holding a guideline, an image and a
 * text view. inflate creates the tree, adds it to parent only when asked, and hands it to bind.
 * bind looks up the three children by id in the order g1, ivBg, text, stopping at the first absent
 * one and reporting it by resource name. The root is bound twice, as getRoot and as
 * toastLayoutRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class CustomToastOnlineSpointBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Required like the visible views, so bind fails if the guideline id is absent.
   */
  public final Guideline g1;

  public final AppCompatImageView ivBg;

  public final TextView text;

  public final ConstraintLayout toastLayoutRoot;

  private CustomToastOnlineSpointBinding(ConstraintLayout rootView, Guideline g1,
      AppCompatImageView ivBg, TextView text,
      ConstraintLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.g1 = g1;
    this.ivBg = ivBg;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomToastOnlineSpointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise parent only supplies layout params.
   */
  public static CustomToastOnlineSpointBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_toast_online_spoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomToastOnlineSpointBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      id = AppResources.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // No lookup is needed because toastLayoutRoot is the root view itself, so id is left
      // unchanged. A root that is not a ConstraintLayout fails with a ClassCastException.
      ConstraintLayout toastLayoutRoot = (ConstraintLayout) rootView;

      // rootView and toastLayoutRoot refer to the same object, so changes made through either
      // field affect the one view.
      return new CustomToastOnlineSpointBinding((ConstraintLayout) rootView, g1, ivBg, text,
          toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
