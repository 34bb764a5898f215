/*
 * Binds item_number_verify: a LinearLayout root with an image view named rbNumber and three text
 * views for number, verify and verify-now. inflate builds the tree and passes it to bind, which
 * can also wrap a row that is already inflated. bind looks up the four ids in declaration order
 * and throws with the first missing one's resource name, so a returned binding has no null fields.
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

import com.tallaren.superapp.R;

public final class ItemNumberVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView rbNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvVerifyNow;

  private ItemNumberVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView rbNumber, @NonNull TextView tvNumber, @NonNull TextView tvVerify,
      @NonNull TextView tvVerifyNow) {
    this.rootView = rootView;
    this.rbNumber = rbNumber;
    this.tvNumber = tvNumber;
    this.tvVerify = tvVerify;
    this.tvVerifyNow = tvVerifyNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is left to the flag below.
    View root = inflater.inflate(R.layout.item_number_verify, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberVerifyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      id = R.id.rbNumber;
      // Assigned as AppCompatImageView, so the view under this id must be that class or a
      // subclass, or the assignment throws ClassCastException.
      AppCompatImageView rbNumber = ViewBindings.findChildViewById(rootView, id);
      if (rbNumber == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tvVerifyNow;
      TextView tvVerifyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyNow == null) {
        break missingId;
      }

      // The root is cast last, so a root of another type fails with ClassCastException only after
      // all four children are found.
      return new ItemNumberVerifyBinding((LinearLayout) rootView, rbNumber, tvNumber, tvVerify,
          tvVerifyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
