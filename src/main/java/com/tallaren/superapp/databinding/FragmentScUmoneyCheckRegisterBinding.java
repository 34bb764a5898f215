/*
 * Binds the fragment_sc_umoney_check_register layout, whose LinearLayout root holds two required
 * TextViews. inflate builds the tree and always finishes through bind. bind looks up tv_register
 * and then tv_title, and the first absent id stops it with a NullPointerException naming that id.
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

public final class FragmentScUmoneyCheckRegisterBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, unlike most sibling bindings, which use RelativeLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Maps the id tv_register; the view must be a TextView.
   */
  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  private FragmentScUmoneyCheckRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRegister, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScUmoneyCheckRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScUmoneyCheckRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent passed here only supplies layout parameters; addView below does the attaching.
    View root = inflater.inflate(AppResources.layout.fragment_sc_umoney_check_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScUmoneyCheckRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If tv_register is missing, tv_title is never searched for, and the error names tv_register.
    missingId: {
      id = AppResources.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      // Uses the id tv_title, not tvTitle as in the other bindings.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both TextViews were found; the root is cast only at this point.
      return new FragmentScUmoneyCheckRegisterBinding((LinearLayout) rootView, tvRegister, tvTitle);
    }
    // Resolves the failed id's resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
