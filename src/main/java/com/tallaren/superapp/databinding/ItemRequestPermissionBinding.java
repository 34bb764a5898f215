/*
 * Binds the inflated item_request_permission layout, a LinearLayout holding a circular image and a
 * text view. The inflate overloads create the view tree and pass it to bind, which finds both
 * children by id and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the missing id. No field aliases the root, which is reachable only
 * through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemPermissionImage;

  @NonNull
  public final TextView itemPermissionText;

  private ItemRequestPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView itemPermissionImage, @NonNull TextView itemPermissionText) {
    this.rootView = rootView;
    this.itemPermissionImage = itemPermissionImage;
    this.itemPermissionText = itemPermissionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // item_permission_image is checked first; if it and item_permission_text are both missing,
    // only the image id appears in the message.
    missingId: {
      id = AppResources.id.item_permission_image;
      CircleImageView itemPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionImage == null) {
        break missingId;
      }

      id = AppResources.id.item_permission_text;
      TextView itemPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after both lookups, so a wrong root type surfaces
      // as ClassCastException only when both children were found.
      return new ItemRequestPermissionBinding((LinearLayout) rootView, itemPermissionImage,
          itemPermissionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
