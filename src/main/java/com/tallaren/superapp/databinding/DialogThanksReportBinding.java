/*
 * Wraps the inflated dialog_thanks_report layout and keeps direct references to its two text
 * views, so callers avoid repeated view lookups. Both inflate overloads end in bind. bind looks up
 * each required child by id and either builds the binding or throws, naming the first id it could
 * not find. The binding keeps only the references it was built with and never changes them.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class DialogThanksReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvThanks;

  private DialogThanksReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvOk, @NonNull AppCompatTextView tvThanks) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvThanks = tvThanks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThanksReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThanksReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it. attachToRoot false keeps
    // inflate returning the inflated view rather than parent, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.dialog_thanks_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThanksReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_thanks;
      AppCompatTextView tvThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvThanks == null) {
        break missingId;
      }

      return new DialogThanksReportBinding((RelativeLayout) rootView, tvOk, tvThanks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
