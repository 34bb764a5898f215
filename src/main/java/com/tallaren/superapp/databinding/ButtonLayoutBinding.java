/*
 * Binds the button_layout view tree, whose RelativeLayout root holds one required Button exposed
 * as buttonInvite. inflate creates the tree and hands it to bind, which looks the button up once
 * and fails at once if it is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ButtonLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button buttonInvite;

  private ButtonLayoutBinding(RelativeLayout rootView, Button buttonInvite) {
    this.rootView = rootView;
    this.buttonInvite = buttonInvite;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ButtonLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Added to the parent by hand after inflating, so bind receives the layout's own root rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonLayoutBinding bind(View rootView) {
    int id = R.id.button_invite;
    Button buttonInvite = (Button) ViewBindings.findChildViewById(rootView, id);
    // Without the button no binding can be built, so the failed lookup becomes a
    // NullPointerException whose message carries the resource name of button_invite.
    if (buttonInvite == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout, even when the button
    // was found.
    return new ButtonLayoutBinding((RelativeLayout) rootView, buttonInvite);
  }
}
