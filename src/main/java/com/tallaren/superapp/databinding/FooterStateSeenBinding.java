/*
 * Binds the footer_state_seen layout, whose root is a LinearLayout, to a Button and a
 * RelativeLayout found by id. inflate and bind follow the same flow as the other bindings and end
 * in a NullPointerException naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FooterStateSeenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFooterAcceptStranger;

  @NonNull
  public final RelativeLayout footerAcceptStranger;

  /**
   * Only bind calls this, after both lookups returned non-null.
   */
  private FooterStateSeenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFooterAcceptStranger, @NonNull RelativeLayout footerAcceptStranger) {
    this.rootView = rootView;
    this.btnFooterAcceptStranger = btnFooterAcceptStranger;
    this.footerAcceptStranger = footerAcceptStranger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterStateSeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FooterStateSeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_state_seen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, unlike the RelativeLayout roots of the other bindings, or the
   * cast at construction throws ClassCastException.
   */
  @NonNull
  public static FooterStateSeenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_footer_accept_stranger;
      Button btnFooterAcceptStranger = ViewBindings.findChildViewById(rootView, id);
      if (btnFooterAcceptStranger == null) {
        break missingId;
      }

      id = R.id.footer_accept_stranger;
      RelativeLayout footerAcceptStranger = ViewBindings.findChildViewById(rootView, id);
      if (footerAcceptStranger == null) {
        break missingId;
      }

      return new FooterStateSeenBinding((LinearLayout) rootView, btnFooterAcceptStranger,
          footerAcceptStranger);
    }
    // Reached only through a break. id then holds btn_footer_accept_stranger or
    // footer_accept_stranger, whichever was missing first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
