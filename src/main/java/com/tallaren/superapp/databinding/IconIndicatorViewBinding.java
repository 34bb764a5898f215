/*
 * Binds the icon_indicator_view layout, whose RelativeLayout root holds two required
 * AppCompatImageView children. Its IDs and field layout are identical to the guest book indicator
 * binding; only the inflated layout resource differs. inflate hands the new tree to bind, and bind
 * builds the binding only after both children are found. The root field aliases the root view
 * rather than naming a child.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class IconIndicatorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewSelected;

  /**
   * Holds the root RelativeLayout itself, identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  private IconIndicatorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imageViewSelected,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewSelected = imageViewSelected;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached separately below. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.icon_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconIndicatorViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Because id is updated before each lookup, a break leaves it pointing at the child that could
    // not be found.
    missingId: {
      id = AppResources.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.imageViewSelected;
      AppCompatImageView imageViewSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelected == null) {
        break missingId;
      }

      // Obtained by cast, not lookup, so it adds no failure case to the missing-view path. It does
      // require the root to be a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new IconIndicatorViewBinding((RelativeLayout) rootView, imageView, imageViewSelected,
          root);
    }
    // Example: a layout lacking imageView breaks at the first lookup, so the message names
    // package:id/imageView even if imageViewSelected is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
