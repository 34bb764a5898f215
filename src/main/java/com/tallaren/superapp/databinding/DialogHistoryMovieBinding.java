/*
 * Holds references to the root ConstraintLayout and five child views of the dialog_history_movie
 * layout. The inflate overloads inflate the layout and pass its root to bind, which resolves each
 * child by ID in a fixed order. An instance exists only when all five views are found; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogHistoryMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * btnClose is an ImageView, while btnCancel and btnOk are TextViews; a view of another class
   * under these IDs throws a ClassCastException in bind.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final TextView packageId;

  /**
   * Only bind calls this, with arguments in field order, after confirming no view is null.
   */
  private DialogHistoryMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull ImageView btnClose, @NonNull TextView btnOk,
      @NonNull TextView notificationDescription, @NonNull TextView packageId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.notificationDescription = notificationDescription;
    this.packageId = packageId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root that bind needs rather than the
    // parent.
    View root = inflater.inflate(AppResources.layout.dialog_history_movie, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup searches below rootView only, and the IDs mix names such as btn_cancel and
   * btnClose, which must match the layout exactly.
   */
  @NonNull
  public static DialogHistoryMovieBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = AppResources.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.id.notification_description;
      TextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = AppResources.id.package_id;
      TextView packageId = ViewBindings.findChildViewById(rootView, id);
      if (packageId == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogHistoryMovieBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnOk,
          notificationDescription, packageId);
    }
    // Only the first absent ID in lookup order is reported; for example, if both btn_ok and
    // package_id are missing, btn_ok is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
