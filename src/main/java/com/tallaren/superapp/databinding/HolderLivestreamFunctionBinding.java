/*
 * Binds the holder_livestream_function layout to its RelativeLayout root and three children: a
 * plain View under the divider ID and two AppCompatImageViews. Both inflate overloads finish in
 * bind, which looks each child up in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderLivestreamFunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgFunction;

  @NonNull
  public final AppCompatImageView imgLiked;

  private HolderLivestreamFunctionBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView imgFunction, @NonNull AppCompatImageView imgLiked) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgFunction = imgFunction;
    this.imgLiked = imgLiked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLivestreamFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivestreamFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag so that parent, if any, only supplies layout parameters.
    // Attaching is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_livestream_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLivestreamFunctionBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.divider;
      // Not cast, so any view class under the divider ID is accepted and only absence can fail
      // this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.id.img_function;
      // A view of another class under img_function raises ClassCastException here rather than the
      // missing-view error.
      AppCompatImageView imgFunction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFunction == null) {
        break missingId;
      }

      id = AppResources.id.img_liked;
      AppCompatImageView imgLiked = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLiked == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found. A root of
      // another class fails here with ClassCastException.
      return new HolderLivestreamFunctionBinding((RelativeLayout) rootView, divider, imgFunction,
          imgLiked);
    }
    // The resource name is in package:type/entry form. If img_function and img_liked were both
    // absent, only img_function would be reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
