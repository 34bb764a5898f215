/*
 * Binds the icon_guest_book_indicator layout: a RelativeLayout root holding two required
 * AppCompatImageView children. inflate builds the tree and bind resolves both children by ID
 * before the private constructor runs. The root field is the root view itself, obtained by a cast
 * rather than a lookup, so it can never be reported missing.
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

public final class IconGuestBookIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView imageViewSelected;

  /**
   * The same RelativeLayout instance as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout root;

  private IconGuestBookIndicatorBinding(@NonNull RelativeLayout rootView,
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
  public static IconGuestBookIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a parent and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconGuestBookIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.icon_guest_book_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconGuestBookIndicatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id tracks the lookup in progress so the code after the block can name whichever child was
    // missing.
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

      // Only a cast, so this step cannot break out of the block and leaves id unchanged. A root
      // that is not a RelativeLayout throws ClassCastException instead.
      RelativeLayout root = (RelativeLayout) rootView;

      return new IconGuestBookIndicatorBinding((RelativeLayout) rootView, imageView,
          imageViewSelected, root);
    }
    // Example: if imageView exists but imageViewSelected does not, id holds imageViewSelected and
    // the message ends with package:id/imageViewSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
