/*
 * Binds the view_list_message_separator layout, a RelativeLayout root with a required TextView and
 * a required nested RelativeLayout. The path is create or receive the root, find both children by
 * id in order, and throw with the resource name of the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ViewListMessageSeparatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageSeparatorDate;

  /**
   * A child RelativeLayout found by id; it is a separate view from the root even though both have
   * the same type.
   */
  @NonNull
  public final RelativeLayout rlUnreadBookMark;

  private ViewListMessageSeparatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageSeparatorDate, @NonNull RelativeLayout rlUnreadBookMark) {
    this.rootView = rootView;
    this.messageSeparatorDate = messageSeparatorDate;
    this.rlUnreadBookMark = rlUnreadBookMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListMessageSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListMessageSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params; addView attaches it
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(AppResources.layout.view_list_message_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListMessageSeparatorBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.message_separator_date;
      TextView messageSeparatorDate = ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorDate == null) {
        break missingId;
      }

      id = AppResources.id.rlUnreadBookMark;
      RelativeLayout rlUnreadBookMark = ViewBindings.findChildViewById(rootView, id);
      if (rlUnreadBookMark == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root cast requires a RelativeLayout
      // root.
      return new ViewListMessageSeparatorBinding((RelativeLayout) rootView, messageSeparatorDate,
          rlUnreadBookMark);
    }
    // If both children are absent, id names message_separator_date, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
