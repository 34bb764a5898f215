/*
 * Binds the dialog_votting_success layout: a ConstraintLayout root with an OK text view, an image,
 * a description text and a package_id text view. inflate creates the tree and passes it to bind.
 * bind finds the four children in order and either returns a binding holding all of them or throws
 * a NullPointerException that names the first missing one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogVottingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain TextView even though it is named as a button, so bind accepts any TextView
   * subclass at btn_ok.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final TextView notificationDescription;

  @NonNull
  public final TextView packageId;

  private DialogVottingSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull AppCompatImageView ivImg, @NonNull TextView notificationDescription,
      @NonNull TextView packageId) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivImg = ivImg;
    this.notificationDescription = notificationDescription;
    this.packageId = packageId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so it is neither attached nor given container-specific
   * layout parameters.
   */
  @NonNull
  public static DialogVottingSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets parent generate layout parameters while attaching stays
   * a separate step. That step runs only for attachToParent true and requires a non-null parent.
   */
  @NonNull
  public static DialogVottingSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_votting_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVottingSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the resource id of the lookup in progress, so a break exits with the absent
    // view's id. For example, if notification_description is missing, btn_ok and iv_img are found
    // first, and package_id is skipped.
    missingId: {
      id = AppResources.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      // The cast requires a ConstraintLayout root.
      return new DialogVottingSuccessBinding((ConstraintLayout) rootView, btnOk, ivImg,
          notificationDescription, packageId);
    }
    // Builds the error text from the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
