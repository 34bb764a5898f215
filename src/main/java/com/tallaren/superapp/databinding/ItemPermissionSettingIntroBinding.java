/*
 * Inflates or binds the item_permission_setting_intro layout, whose LinearLayout root is also
 * exposed as permissionDescriptionLayout. The inflate overloads create the root without attaching,
 * add it to the parent on request, and pass it to bind. bind looks up four child views in a fixed
 * order and builds the binding only if every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPermissionSettingIntroBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; permissionDescriptionLayout refers to the same object.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView itemPermissionImage;

  public final AppCompatImageView itemPermissionImageHandler;

  public final CircleImageView itemPermissionStep2;

  public final EllipsisTextView itemPermissionText;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() are the
   * same view.
   */
  public final LinearLayout permissionDescriptionLayout;

  private ItemPermissionSettingIntroBinding(LinearLayout rootView,
      AppCompatImageView itemPermissionImage,
      AppCompatImageView itemPermissionImageHandler,
      CircleImageView itemPermissionStep2,
      EllipsisTextView itemPermissionText,
      LinearLayout permissionDescriptionLayout) {
    this.rootView = rootView;
    this.itemPermissionImage = itemPermissionImage;
    this.itemPermissionImageHandler = itemPermissionImageHandler;
    this.itemPermissionStep2 = itemPermissionStep2;
    this.itemPermissionText = itemPermissionText;
    this.permissionDescriptionLayout = permissionDescriptionLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPermissionSettingIntroBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPermissionSettingIntroBinding inflate(
      LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done below so that bind gets the
    // inflated root.
    View root = inflater.inflate(AppResources.layout.item_permission_setting_intro, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPermissionSettingIntroBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so if both item_permission_step_2 and
      // item_permission_text are absent, the error names item_permission_step_2, which is checked
      // first.
      id = AppResources.id.item_permission_image;
      AppCompatImageView itemPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionImage == null) {
        break missingId;
      }

      id = AppResources.id.item_permission_image_handler;
      AppCompatImageView itemPermissionImageHandler = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionImageHandler == null) {
        break missingId;
      }

      id = AppResources.id.item_permission_step_2;
      CircleImageView itemPermissionStep2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionStep2 == null) {
        break missingId;
      }

      id = AppResources.id.item_permission_text;
      EllipsisTextView itemPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionText == null) {
        break missingId;
      }

      // The cast comes only after all four lookups succeed, so a missing child is reported before
      // any ClassCastException from a root that is not a LinearLayout.
      LinearLayout permissionDescriptionLayout = (LinearLayout) rootView;

      return new ItemPermissionSettingIntroBinding((LinearLayout) rootView, itemPermissionImage,
          itemPermissionImageHandler, itemPermissionStep2, itemPermissionText,
          permissionDescriptionLayout);
    }
    // getResourceName gives the full package:type/entry name of the first missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
