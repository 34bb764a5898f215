/*
 * Gives typed access to the views of the QR-code screen layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind, which looks up seven child views by id and hands them, with
 * the root, to the private constructor, so bind is the only way an instance is made. Each field is
 * final and set once, so an instance stays tied to the single view tree it was built from.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class ActivityMyQrcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView abBackBtn;

  @NonNull
  public final TextView abTitle;

  @NonNull
  public final Button btnScanQr;

  @NonNull
  public final ProgressLoading loadMoreProgres;

  @NonNull
  public final AppCompatImageView myQrCode;

  @NonNull
  public final AppCompatImageView shareFb;

  @NonNull
  public final RelativeLayout toolBar;

  private ActivityMyQrcodeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView abBackBtn, @NonNull TextView abTitle, @NonNull Button btnScanQr,
      @NonNull ProgressLoading loadMoreProgres, @NonNull AppCompatImageView myQrCode,
      @NonNull AppCompatImageView shareFb, @NonNull RelativeLayout toolBar) {
    this.rootView = rootView;
    this.abBackBtn = abBackBtn;
    this.abTitle = abTitle;
    this.btnScanQr = btnScanQr;
    this.loadMoreProgres = loadMoreProgres;
    this.myQrCode = myQrCode;
    this.shareFb = shareFb;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is still passed so its layout params apply
    // to the root, and attaching happens below. When attachToParent is true, parent must be
    // non-null for addView to succeed.
    View root = inflater.inflate(AppResources.layout.activity_my_qrcode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrcodeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first null: if both ab_title and share_fb were
    // absent, id still holds the ab_title id at the break, so only that view is named.
    missingId: {
      id = AppResources.id.ab_back_btn;
      AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackBtn == null) {
        break missingId;
      }

      id = AppResources.id.ab_title;
      TextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      id = AppResources.id.btn_scan_qr;
      Button btnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = AppResources.id.load_more_progres;
      ProgressLoading loadMoreProgres = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgres == null) {
        break missingId;
      }

      id = AppResources.id.my_qr_code;
      AppCompatImageView myQrCode = ViewBindings.findChildViewById(rootView, id);
      if (myQrCode == null) {
        break missingId;
      }

      id = AppResources.id.share_fb;
      AppCompatImageView shareFb = ViewBindings.findChildViewById(rootView, id);
      if (shareFb == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityMyQrcodeLayoutBinding((RelativeLayout) rootView, abBackBtn, abTitle,
          btnScanQr, loadMoreProgres, myQrCode, shareFb, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
