/*
 * Inflates or wraps the dialog_permission layout, a RelativeLayout root with six required children
 * including a ListView and two TextView-typed controls. inflate creates the tree and bind locates
 * each child by id beneath the root, building the object only when all six exist. If any is
 * absent, bind throws with the resource name of the first one missing in its checking order.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Root view, returned as a RelativeLayout by getRoot; bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnCancelPermission;

  @NonNull
  public final TextView btnRequestPermission;

  /**
   * Typed as plain View, so any widget class carrying divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout headerPermissionLayout;

  @NonNull
  public final ListView permissionListview;

  @NonNull
  public final TextView tvPermissionDescription;

  /**
   * Private; bind is the only caller and passes six views already checked for null.
   */
  private DialogPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnCancelPermission, @NonNull TextView btnRequestPermission,
      @NonNull View dividerView, @NonNull LinearLayout headerPermissionLayout,
      @NonNull ListView permissionListview, @NonNull TextView tvPermissionDescription) {
    this.rootView = rootView;
    this.btnCancelPermission = btnCancelPermission;
    this.btnRequestPermission = btnRequestPermission;
    this.dividerView = dividerView;
    this.headerPermissionLayout = headerPermissionLayout;
    this.permissionListview = permissionListview;
    this.tvPermissionDescription = tvPermissionDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is this layout's root; attaching, when asked,
    // happens on the following lines.
    View root = inflater.inflate(AppResources.layout.dialog_permission, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The first null lookup breaks here with id still set to that view's id. For example, a
    // missing divider_view stops the checks before header_permission_layout is tried.
    missingId: {
      id = AppResources.id.btn_cancel_permission;
      AppCompatImageView btnCancelPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPermission == null) {
        break missingId;
      }

      id = AppResources.id.btn_request_permission;
      // The lookup result is cast to TextView, so a view with this id that is not a TextView
      // raises ClassCastException rather than the missing-id error.
      TextView btnRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestPermission == null) {
        break missingId;
      }

      id = AppResources.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = AppResources.id.header_permission_layout;
      LinearLayout headerPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerPermissionLayout == null) {
        break missingId;
      }

      id = AppResources.id.permission_listview;
      ListView permissionListview = ViewBindings.findChildViewById(rootView, id);
      if (permissionListview == null) {
        break missingId;
      }

      id = AppResources.id.tv_permission_description;
      TextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails here even when all six
      // children were found.
      return new DialogPermissionBinding((RelativeLayout) rootView, btnCancelPermission,
          btnRequestPermission, dividerView, headerPermissionLayout, permissionListview,
          tvPermissionDescription);
    }
    // Builds the message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
