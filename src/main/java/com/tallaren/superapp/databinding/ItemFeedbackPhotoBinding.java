/*
 * Binds a SquareFrameLayout-rooted layout that has one required child, an AppCompatImageView with
 * id iv_close. inflate builds the tree, optionally adds it to parent, and passes it to bind. bind
 * either finds iv_close and returns a binding or throws, so ivClose is never null on a returned
 * binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.view.SquareFrameLayout;

public final class ItemFeedbackPhotoBinding implements ViewBinding {
  private final SquareFrameLayout rootView;

  public final AppCompatImageView ivClose;

  private ItemFeedbackPhotoBinding(SquareFrameLayout rootView,
      AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  public static ItemFeedbackPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; the explicit addView does. A true attachToParent
   * with a null parent therefore throws at addView.
   */
  public static ItemFeedbackPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_feedback_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, a missing iv_close is the sole way to reach the throw below. A root that
   * is not a SquareFrameLayout fails earlier, at the cast, with ClassCastException.
   */
  public static ItemFeedbackPhotoBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new ItemFeedbackPhotoBinding((SquareFrameLayout) rootView, ivClose);
    }
    // getResourceName converts the id into its package:id/iv_close name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
