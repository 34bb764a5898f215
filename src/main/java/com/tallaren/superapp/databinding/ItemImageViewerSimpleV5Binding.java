/*
 * Binds the simple image viewer item, a ConstraintLayout whose one required child is an
 * AspectImageView from the app's own image view package. Both inflate overloads end in bind. bind
 * finds img_image under the root, then builds the binding or throws a NullPointerException with
 * that id's resource name.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.AspectImageView;

public final class ItemImageViewerSimpleV5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AspectImageView imgImage;

  private ItemImageViewerSimpleV5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AspectImageView imgImage) {
    this.rootView = rootView;
    this.imgImage = imgImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageViewerSimpleV5Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageViewerSimpleV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_image_viewer_simple_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageViewerSimpleV5Binding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, its id goes into the error.
    int id;
    missingId: {
      id = AppResources.id.img_image;
      // findChildViewById returns null when no view below the root has this id, which sends
      // control to the exception; a view of another class fails at this cast instead.
      AspectImageView imgImage = (AspectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      return new ItemImageViewerSimpleV5Binding((ConstraintLayout) rootView, imgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
