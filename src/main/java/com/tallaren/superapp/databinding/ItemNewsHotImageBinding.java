/*
 * Binds item_news_hot_image, a RelativeLayout root with one image view, to a typed field. inflate
 * builds the tree and delegates to bind; bind looks up the image by id and either returns the
 * binding or throws with that id's resource name.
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

import com.tallaren.superapp.R;

public final class ItemNewsHotImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imvImage;

  private ItemNewsHotImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imvImage) {
    this.rootView = rootView;
    this.imvImage = imvImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHotImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHotImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the parent only lends layout params; attaching is done explicitly below
    // when asked for.
    View root = inflater.inflate(R.layout.item_news_hot_image, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHotImageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      id = R.id.imvImage;
      AppCompatImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root is of another type, and only
      // once the image lookup has passed.
      return new ItemNewsHotImageBinding((RelativeLayout) rootView, imvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
