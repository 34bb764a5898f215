/*
 * Binds item_news_hot_header: a LinearLayout root with five text views for category, date,
 * loading, sapo and title. inflate builds the tree and calls bind; bind can also be used alone on
 * a tree inflated elsewhere. bind looks up the five ids in that fixed order, reusing the one id
 * variable so the error path knows which lookup failed, and builds the binding only after all
 * succeed.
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

public final class ItemNewsHotHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSapo;

  @NonNull
  public final TextView tvTitle;

  private ItemNewsHotHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCategory,
      @NonNull TextView tvDate, @NonNull TextView tvLoading, @NonNull TextView tvSapo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvLoading = tvLoading;
    this.tvSapo = tvSapo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, while the add itself stays
    // under the flag below.
    View root = inflater.inflate(R.layout.item_news_hot_header, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsHotHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      // Each later lookup runs only if all earlier ones succeeded; for example, a missing tvDate
      // is the one reported even if tvSapo is also gone.
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSapo;
      TextView tvSapo = ViewBindings.findChildViewById(rootView, id);
      if (tvSapo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces here as
      // ClassCastException.
      return new ItemNewsHotHeaderBinding((LinearLayout) rootView, tvCategory, tvDate, tvLoading,
          tvSapo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
