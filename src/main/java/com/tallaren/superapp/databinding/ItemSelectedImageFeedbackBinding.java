/*
 * Wraps the item_selected_image_feedback layout, whose root is a ConstraintLayout, and exposes its
 * remove icon and rounded image as fields. Both inflate overloads end in bind, and bind can also
 * take a view that is already inflated. bind looks up each child by id and either returns an
 * instance with every field filled or throws.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSelectedImageFeedbackBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView icRemove;

  public final RoundedImageView img;

  private ItemSelectedImageFeedbackBinding(ConstraintLayout rootView,
      AppCompatImageView icRemove, RoundedImageView img) {
    this.rootView = rootView;
    this.icRemove = icRemove;
    this.img = img;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSelectedImageFeedbackBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so attachToParent must stay
    // false here; the attach branch calls parent.addView.
    return inflate(inflater, null, false);
  }

  public static ItemSelectedImageFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, because LayoutInflater returns the parent
    // rather than the inflated view once it attaches, and bind needs the layout's own root. The
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(AppResources.layout.item_selected_image_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectedImageFeedbackBinding bind(View rootView) {
    // id holds the id of the first required view that is missing
    int id;
    // Each failed lookup leaves its own id in id and breaks here. If both views are absent, the
    // message names icRemove, the first one checked.
    missingId: {
      id = AppResources.id.icRemove;
      AppCompatImageView icRemove = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icRemove == null) {
        break missingId;
      }

      id = AppResources.id.img;
      RoundedImageView img = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemSelectedImageFeedbackBinding((ConstraintLayout) rootView, icRemove, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
