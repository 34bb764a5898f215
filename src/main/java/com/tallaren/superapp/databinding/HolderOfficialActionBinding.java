/*
 * Gives access to the holder_official_action layout, whose LinearLayout root holds a single title
 * TextView. inflate builds the layout and passes it to bind, which finds the title by id or throws
 * naming the missing id.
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

public final class HolderOfficialActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holderOaActionTitle;

  private HolderOfficialActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView holderOaActionTitle) {
    this.rootView = rootView;
    this.holderOaActionTitle = holderOaActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOfficialActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOfficialActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. attachToParent true then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.holder_official_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOfficialActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holder_oa_action_title;
      TextView holderOaActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderOaActionTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a different root type throws
      // ClassCastException.
      return new HolderOfficialActionBinding((LinearLayout) rootView, holderOaActionTitle);
    }
    // Reached only when the title lookup returned null, so id still holds holder_oa_action_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
