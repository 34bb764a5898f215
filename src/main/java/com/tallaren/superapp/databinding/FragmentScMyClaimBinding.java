/*
 * Binds the fragment_sc_my_claim layout, whose root is a NestedScrollView, to eleven typed child
 * views. inflate builds the view tree and forwards its root to bind. bind finds each child by id
 * in constructor order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException carrying the missing id's resource name. The children mix platform widgets,
 * AppCompat image views, Material TextInputLayout containers and a CircleImageView from the
 * hdodenhof library.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentScMyClaimBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnSubmit;

  /**
   * btnUpload is a CircleImageView, so any image set on it is drawn cropped to a circle.
   */
  @NonNull
  public final CircleImageView btnUpload;

  @NonNull
  public final AppCompatImageView imvBanner;

  @NonNull
  public final Spinner spCardType;

  /**
   * These fields hold the TextInputLayout wrappers, not the text fields inside them; the inner
   * EditText is reached through the wrapper's getEditText.
   */
  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilSerial;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvUploadTitle;

  private FragmentScMyClaimBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView btnSubmit,
      @NonNull CircleImageView btnUpload, @NonNull AppCompatImageView imvBanner,
      @NonNull Spinner spCardType, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilSerial,
      @NonNull TextView tvDes, @NonNull TextView tvSelectTitle, @NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.btnUpload = btnUpload;
    this.imvBanner = imvBanner;
    this.spCardType = spCardType;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilSerial = tilSerial;
    this.tvDes = tvDes;
    this.tvSelectTitle = tvSelectTitle;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent-derived layout parameters and stays detached.
   */
  @NonNull
  public static FragmentScMyClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScMyClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent, when given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(AppResources.layout.fragment_sc_my_claim, parent, false);
    // Attaching here, before bind, means the root stays in parent even if a lookup fails and bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found child is held in a local until the end, so a failed lookup leaves no half-built
   * binding behind.
   */
  @NonNull
  public static FragmentScMyClaimBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup. If the first four views are found and spCardType is
      // not, id ends as AppResources.id.spCardType, and the six lookups after it never run.
      id = AppResources.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.btnUpload;
      CircleImageView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = AppResources.id.imvBanner;
      AppCompatImageView imvBanner = ViewBindings.findChildViewById(rootView, id);
      if (imvBanner == null) {
        break missingId;
      }

      id = AppResources.id.spCardType;
      Spinner spCardType = ViewBindings.findChildViewById(rootView, id);
      if (spCardType == null) {
        break missingId;
      }

      id = AppResources.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = AppResources.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = AppResources.id.tilSerial;
      TextInputLayout tilSerial = ViewBindings.findChildViewById(rootView, id);
      if (tilSerial == null) {
        break missingId;
      }

      id = AppResources.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = AppResources.id.tvSelectTitle;
      TextView tvSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvUploadTitle;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; otherwise ClassCastException
      // is thrown after every lookup has passed.
      return new FragmentScMyClaimBinding((NestedScrollView) rootView, btnBack, btnSubmit,
          btnUpload, imvBanner, spCardType, tilName, tilPhone, tilSerial, tvDes, tvSelectTitle,
          tvUploadTitle);
    }
    // Converts the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
