/*
 * Builds a typed view holder for a layout whose root is a CoordinatorLayout holding a single
 * WebView. Both inflate overloads inflate the layout and pass it to bind, which requires the
 * WebView and otherwise throws naming its ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentWebviewSettingV5Binding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final WebView webView;

  private FragmentWebviewSettingV5Binding(CoordinatorLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentWebviewSettingV5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWebviewSettingV5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_webview_setting_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebviewSettingV5Binding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a CoordinatorLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentWebviewSettingV5Binding((CoordinatorLayout) rootView, webView);
    }
    // Reached only when the WebView lookup returned null; id still holds that view's ID, which is
    // turned into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
