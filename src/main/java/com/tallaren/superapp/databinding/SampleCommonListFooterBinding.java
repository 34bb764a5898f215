/*
 * Binds the sample_common_list_footer layout, a LinearLayout root containing three RelativeLayout
 * sections (end, loading, notInternet), so list code can show or hide each footer state through
 * fields. Inflation goes through bind, which checks the three children in that order and throws
 * naming the first absent one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class SampleCommonListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout end;

  @NonNull
  public final RelativeLayout loading;

  /**
   * This is not a separate child: bind assigns the root itself here, so this field and getRoot()
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RelativeLayout notInternet;

  private SampleCommonListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout end, @NonNull RelativeLayout loading,
      @NonNull LinearLayout loadingView, @NonNull RelativeLayout notInternet) {
    this.rootView = rootView;
    this.end = end;
    this.loading = loading;
    this.loadingView = loadingView;
    this.notInternet = notInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleCommonListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleCommonListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.sample_common_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleCommonListFooterBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.id.end;
      RelativeLayout end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = AppResources.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // loadingView needs no lookup and no change to id because it is the root. If notInternet is
      // then missing, id still holds its id, so the message names notInternet rather than loading.
      LinearLayout loadingView = (LinearLayout) rootView;

      id = AppResources.id.notInternet;
      RelativeLayout notInternet = ViewBindings.findChildViewById(rootView, id);
      if (notInternet == null) {
        break missingId;
      }

      return new SampleCommonListFooterBinding((LinearLayout) rootView, end, loading, loadingView,
          notInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
