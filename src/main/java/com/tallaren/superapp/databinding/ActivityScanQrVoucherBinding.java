/*
 * Wraps a layout that is a single FrameLayout with no bound children, so bind makes no id lookups
 * and cannot report a missing view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ActivityScanQrVoucherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, exposing the root publicly under this name.
   */
  @NonNull
  public final FrameLayout qrScanVoucherMainLayout;

  private ActivityScanQrVoucherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout qrScanVoucherMainLayout) {
    this.rootView = rootView;
    this.qrScanVoucherMainLayout = qrScanVoucherMainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_scan_qr_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrVoucherBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null; a non-null root of another type still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout qrScanVoucherMainLayout = (FrameLayout) rootView;

    return new ActivityScanQrVoucherBinding((FrameLayout) rootView, qrScanVoucherMainLayout);
  }
}
