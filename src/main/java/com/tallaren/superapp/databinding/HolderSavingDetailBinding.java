/*
 * Binds a saving-detail holder: a LinearLayout root containing a text view named buttonMore, a
 * plain View named line, a nested RecyclerView and a date-time text view. Callers inflate through
 * either inflate overload or call bind directly. bind resolves the four children in order and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderSavingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonMore;

  /**
   * Typed only as View, so any view class in the layout under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDatetime;

  private HolderSavingDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonMore,
      @NonNull View line, @NonNull RecyclerView recycler, @NonNull TextView tvDatetime) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.line = line;
    this.recycler = recycler;
    this.tvDatetime = tvDatetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSavingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSavingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_saving_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when the root was attached to parent, the result wraps the inflated root itself, never
    // the parent.
    return bind(root);
  }

  @NonNull
  public static HolderSavingDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // The order of the lookups decides which id is named when several are missing: if both
    // recycler and tv_datetime are absent, only recycler is reported.
    missingId: {
      id = AppResources.id.button_more;
      TextView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = AppResources.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      return new HolderSavingDetailBinding((LinearLayout) rootView, buttonMore, line, recycler,
          tvDatetime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
