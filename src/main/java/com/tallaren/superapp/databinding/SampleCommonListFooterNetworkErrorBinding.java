/*
 * Binds the sample_common_list_footer_network_error layout, a LinearLayout root with a required
 * TextView whose id is loading_text. The end and loading footers here use the same id, so the
 * field name matches across all three holders. inflate delegates to bind, which throws if that
 * view is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class SampleCommonListFooterNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  private SampleCommonListFooterNetworkErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleCommonListFooterNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleCommonListFooterNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater attaches nothing and the view is added by hand, attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.sample_common_list_footer_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleCommonListFooterNetworkErrorBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Views are looked up only once, so later changes to the hierarchy are not reflected in
      // these final fields.
      return new SampleCommonListFooterNetworkErrorBinding((LinearLayout) rootView, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
