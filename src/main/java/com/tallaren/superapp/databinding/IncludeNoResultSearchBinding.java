/*
 * Binds six children of the include_no_result_search layout, plus its root, to typed fields.
 * inflate creates the layout and delegates to bind, which looks up the children by id and stops at
 * the first absent one with a NullPointerException naming it; otherwise it builds the binding. The
 * root LinearLayout appears twice, as the private root and as llEmptyLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class IncludeNoResultSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatImageView icEmpty;

  /**
   * Refers to the root view itself, not to a child; bind assigns it from rootView.
   */
  @NonNull
  public final LinearLayout llEmptyLayout;

  @NonNull
  public final LinearLayout llRecent;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvRecent;

  private IncludeNoResultSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull AppCompatImageView icEmpty, @NonNull LinearLayout llEmptyLayout,
      @NonNull LinearLayout llRecent, @NonNull RecyclerView rvRecent, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvRecent) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.icEmpty = icEmpty;
    this.llEmptyLayout = llEmptyLayout;
    this.llRecent = llRecent;
    this.rvRecent = rvRecent;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvRecent = tvRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root, with parent used only for its layout params.
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.include_no_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoResultSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.empty_text;
      // findChildViewById does not match rootView itself, so this id must belong to a descendant.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.icEmpty;
      AppCompatImageView icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }

      // The cast sits between lookups. With a root that is not a LinearLayout, a missing
      // empty_text or icEmpty is still reported as a missing view first; only after both are found
      // does the cast throw ClassCastException.
      LinearLayout llEmptyLayout = (LinearLayout) rootView;

      id = R.id.llRecent;
      LinearLayout llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      // The view under rvRecent must be an androidx RecyclerView or a subclass, or this assignment
      // throws ClassCastException.
      RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      return new IncludeNoResultSearchBinding((LinearLayout) rootView, emptyText, icEmpty,
          llEmptyLayout, llRecent, rvRecent, tvEmptyTitle, tvRecent);
    }
    // id holds the view that failed. For example, if only tvRecent is absent, every earlier check
    // passes and the message ends in id/tvRecent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
