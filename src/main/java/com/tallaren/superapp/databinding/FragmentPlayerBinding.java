/*
 * Gives typed access to the fragment_player layout, a ConstraintLayout root holding one required
 * RoundedImageView. inflate builds the tree, and bind either wraps it or throws naming the absent
 * id.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgAvatar;

  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgAvatar) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent only supplies layout parameters. attachToParent true
   * needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only failure is img_avatar being absent below rootView, and the
   * message then names that id. A root that is not a ConstraintLayout fails at the cast instead.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is not found.
    int id;
    missingId: {
      id = AppResources.id.img_avatar;
      RoundedImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      return new FragmentPlayerBinding((ConstraintLayout) rootView, imgAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
