/*
 * Binds the view_login_from_anonymous layout: a LinearLayout root with a RoundTextView, an image
 * view and a text view, and the root exposed again as llViewLogin. inflate builds the root, and
 * bind resolves the three children by id, throwing with the resource name of the first missing id.
 * RoundTextView is a view class from the app's ui.roundview package and is looked up the same way
 * as the platform views.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ViewLoginFromAnonymousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnLogin;

  @NonNull
  public final AppCompatImageView ivThumbLogin;

  /**
   * Same object as rootView, because bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout llViewLogin;

  @NonNull
  public final TextView tvContentLogin;

  private ViewLoginFromAnonymousBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnLogin, @NonNull AppCompatImageView ivThumbLogin,
      @NonNull LinearLayout llViewLogin, @NonNull TextView tvContentLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivThumbLogin = ivThumbLogin;
    this.llViewLogin = llViewLogin;
    this.tvContentLogin = tvContentLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginFromAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginFromAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; addView below attaches the root and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.view_login_from_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginFromAnonymousBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.btnLogin;
      RoundTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = AppResources.id.ivThumbLogin;
      AppCompatImageView ivThumbLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbLogin == null) {
        break missingId;
      }

      // Taking the root needs no lookup, so it sits between the checks without changing id, which
      // still holds ivThumbLogin's id until the next assignment.
      LinearLayout llViewLogin = (LinearLayout) rootView;

      id = AppResources.id.tvContentLogin;
      TextView tvContentLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLogin == null) {
        break missingId;
      }

      return new ViewLoginFromAnonymousBinding((LinearLayout) rootView, btnLogin, ivThumbLogin,
          llViewLogin, tvContentLogin);
    }
    // With btnLogin and ivThumbLogin present but tvContentLogin absent, the message ends in
    // package:id/tvContentLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
