/*
 * Binds the fragment_intro_change_number layout, whose ScrollView root contains one required text
 * view, tvBackUpChangeNumber. bind checks that this text view exists before wrapping it together
 * with the root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentIntroChangeNumberBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a ScrollView. bind casts the received view to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvBackUpChangeNumber;

  private FragmentIntroChangeNumberBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvBackUpChangeNumber) {
    this.rootView = rootView;
    this.tvBackUpChangeNumber = tvBackUpChangeNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that bind gets the layout root. addView attaches it when
    // attachToParent is true, and a non-null parent is then required.
    View root = inflater.inflate(AppResources.layout.fragment_intro_change_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroChangeNumberBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = AppResources.id.tvBackUpChangeNumber;
      TextView tvBackUpChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUpChangeNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentIntroChangeNumberBinding((ScrollView) rootView, tvBackUpChangeNumber);
    }
    // Only reached when the single lookup fails, so the message always names tvBackUpChangeNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
