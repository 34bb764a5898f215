/*
 * Wraps the inflated quick_reply_secretview_in_pager layout, a LinearLayout root holding one
 * required TextView, so callers reach that text view through a field instead of repeated lookups.
 * Both inflate overloads end in bind, which looks up the child once and either builds the holder
 * or throws.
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

public final class QuickReplySecretviewInPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSecretview;

  private QuickReplySecretviewInPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSecretview) {
    this.rootView = rootView;
    this.txtSecretview = txtSecretview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickReplySecretviewInPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickReplySecretviewInPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters for it.
    // Attaching is done separately below, so with attachToParent true the parent must not be null,
    // or addView throws.
    View root = inflater.inflate(AppResources.layout.quick_reply_secretview_in_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickReplySecretviewInPagerBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.id.txt_secretview;
      TextView txtSecretview = ViewBindings.findChildViewById(rootView, id);
      if (txtSecretview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new QuickReplySecretviewInPagerBinding((LinearLayout) rootView, txtSecretview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
