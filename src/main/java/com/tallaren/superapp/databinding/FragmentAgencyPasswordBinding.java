/*
 * Binds the fragment_agency_password layout, a LinearLayout root with one RoundTextView and two
 * TextInputLayouts, to an object with public final fields. Both inflate methods end in bind, which
 * checks the three children in order and either returns a fully populated object or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentAgencyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnVerify;

  @NonNull
  public final TextInputLayout tilNewPass;

  @NonNull
  public final TextInputLayout tilRePass;

  private FragmentAgencyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnVerify, @NonNull TextInputLayout tilNewPass,
      @NonNull TextInputLayout tilRePass) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.tilNewPass = tilNewPass;
    this.tilRePass = tilRePass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgencyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agency_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code with id still
    // set to the missing view's id.
    missingId: {
      id = R.id.btnVerify;
      RoundTextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.tilNewPass;
      TextInputLayout tilNewPass = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPass == null) {
        break missingId;
      }

      id = R.id.tilRePass;
      TextInputLayout tilRePass = ViewBindings.findChildViewById(rootView, id);
      if (tilRePass == null) {
        break missingId;
      }

      // Reached only after btnVerify, tilNewPass and tilRePass were all found; the cast requires
      // the inflated root to be a LinearLayout.
      return new FragmentAgencyPasswordBinding((LinearLayout) rootView, btnVerify, tilNewPass,
          tilRePass);
    }
    // The exception message carries the resource name of the first missing view, such as the
    // tilRePass entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
