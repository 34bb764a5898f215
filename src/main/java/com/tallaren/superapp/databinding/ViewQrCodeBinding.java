/*
 * Gives typed access to the six required child views of a layout resource, among them a
 * QRCodeReaderView and a QRPointsOverlayView, plus its RelativeLayout root. The inflate methods
 * create the view tree and pass it to bind. bind resolves each id in turn and builds the instance
 * through the private constructor, or throws naming the first id it cannot find.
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

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.QRPointsOverlayView;

/**
 * A view binding for {@code view_qr_code.xml}
 */
public final class ViewQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView abBackBtn;

  @NonNull
  public final TextView abTitle;

  @NonNull
  public final Button btnMyQrcode;

  @NonNull
  public final QRPointsOverlayView qrScanOverlayView;

  @NonNull
  public final QRCodeReaderView qrScanReaderView;

  @NonNull
  public final AppCompatImageView qrScanTorch;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ViewQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView abBackBtn, @NonNull TextView abTitle,
      @NonNull Button btnMyQrcode, @NonNull QRPointsOverlayView qrScanOverlayView,
      @NonNull QRCodeReaderView qrScanReaderView, @NonNull AppCompatImageView qrScanTorch) {
    this.rootView = rootView;
    this.abBackBtn = abBackBtn;
    this.abTitle = abTitle;
    this.btnMyQrcode = btnMyQrcode;
    this.qrScanOverlayView = qrScanOverlayView;
    this.qrScanReaderView = qrScanReaderView;
    this.qrScanTorch = qrScanTorch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while the parent still shapes the root's
    // layout params; the addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.view_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, with id set to the view not found;
    // ab_back_btn is checked first, so if it and qr_scan_torch are both absent, only ab_back_btn
    // is named.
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

      id = AppResources.id.btn_my_qrcode;
      Button btnMyQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnMyQrcode == null) {
        break missingId;
      }

      id = AppResources.id.qr_scan_overlay_view;
      QRPointsOverlayView qrScanOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (qrScanOverlayView == null) {
        break missingId;
      }

      id = AppResources.id.qr_scan_reader_view;
      QRCodeReaderView qrScanReaderView = ViewBindings.findChildViewById(rootView, id);
      if (qrScanReaderView == null) {
        break missingId;
      }

      id = AppResources.id.qr_scan_torch;
      AppCompatImageView qrScanTorch = ViewBindings.findChildViewById(rootView, id);
      if (qrScanTorch == null) {
        break missingId;
      }

      // Cast only after all six lookups succeed; a root of another type throws ClassCastException
      // here.
      return new ViewQrCodeBinding((RelativeLayout) rootView, abBackBtn, abTitle, btnMyQrcode,
          qrScanOverlayView, qrScanReaderView, qrScanTorch);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
