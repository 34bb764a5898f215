/*
 * Holds typed references to the three views of the dialog_fingerprint layout: a RoundTextView
 * button, a CircleImageView and a status TextView. Either inflate overload builds the tree and
 * ends in bind, which resolves the three views once and returns a binding or throws naming the
 * first view not found.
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

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class DialogFingerprintBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the layout's outer LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnLoginByPassword;

  @NonNull
  public final CircleImageView imvFingerprint;

  @NonNull
  public final TextView tvFingerprintStatus;

  private DialogFingerprintBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnLoginByPassword, @NonNull CircleImageView imvFingerprint,
      @NonNull TextView tvFingerprintStatus) {
    this.rootView = rootView;
    this.btnLoginByPassword = btnLoginByPassword;
    this.imvFingerprint = imvFingerprint;
    this.tvFingerprintStatus = tvFingerprintStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the tree is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_fingerprint, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup uses the identifier btnLoginByPassword as written, in camel case, unlike the
      // other two ids in this method.
      id = R.id.btnLoginByPassword;
      RoundTextView btnLoginByPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginByPassword == null) {
        break missingId;
      }

      id = R.id.imv_fingerprint;
      // A view under imv_fingerprint that is not a CircleImageView throws ClassCastException on
      // this assignment.
      CircleImageView imvFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (imvFingerprint == null) {
        break missingId;
      }

      id = R.id.tv_fingerprint_status;
      TextView tvFingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFingerprintStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogFingerprintBinding((LinearLayout) rootView, btnLoginByPassword,
          imvFingerprint, tvFingerprintStatus);
    }
    // The message names whichever of the three ids failed first, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
