/*
 * Binds the QR-scan layout, whose only referenced view is its FrameLayout root, so bind does no id
 * lookups and cannot report a missing child. The root is stored twice, as the private rootView
 * returned by getRoot and as the public qrScanMainLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.tallaren.superapp.AppResources;

public final class ActivityQrScanBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout qrScanMainLayout;

  private ActivityQrScanBinding(FrameLayout rootView,
      FrameLayout qrScanMainLayout) {
    this.rootView = rootView;
    this.qrScanMainLayout = qrScanMainLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityQrScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQrScanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(AppResources.layout.activity_qr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQrScanBinding bind(View rootView) {
    // With no lookups that could fail, this explicit check is the only guard, and its message is
    // rootView. A non-null root of another class fails the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout qrScanMainLayout = (FrameLayout) rootView;

    return new ActivityQrScanBinding((FrameLayout) rootView, qrScanMainLayout);
  }
}
