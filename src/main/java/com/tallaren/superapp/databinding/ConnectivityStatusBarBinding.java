/*
 * Binds the connectivity_status_bar layout, a LinearLayout root with one required TextView exposed
 * as connectivityStatus. inflate creates the tree and passes it to bind, which looks the text view
 * up once and throws a NullPointerException naming the ID when it is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ConnectivityStatusBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView connectivityStatus;

  private ConnectivityStatusBarBinding(LinearLayout rootView,
      TextView connectivityStatus) {
    this.rootView = rootView;
    this.connectivityStatus = connectivityStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConnectivityStatusBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConnectivityStatusBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added afterwards,
    // so parent must be non-null and bind still receives this layout's root.
    View root = inflater.inflate(R.layout.connectivity_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The single lookup needs no labeled block: the failure is handled on the spot, using the same
   * message format as the other bindings.
   */
  public static ConnectivityStatusBarBinding bind(View rootView) {
    int id = R.id.connectivity_status;
    TextView connectivityStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (connectivityStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException after the text view
    // lookup has succeeded.
    return new ConnectivityStatusBarBinding((LinearLayout) rootView, connectivityStatus);
  }
}
