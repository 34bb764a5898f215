/*
 * Gives typed references to the views of the holder_media_box layout: a settings icon, a title and
 * two item views under a LinearLayout root. Both inflate overloads end in bind, which checks that
 * all four children exist. It then builds the holder or throws an exception naming the first one
 * it did not find.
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

import com.tallaren.superapp.AppResources;

public final class HolderMediaBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final TextView tvTitleMediaBox;

  /**
   * A LinearLayout, so child views can be added to or read from it, unlike viewLastItem.
   */
  @NonNull
  public final LinearLayout viewFirstItem;

  /**
   * Only View methods are available through this field, so any View subclass under this id is
   * accepted by bind.
   */
  @NonNull
  public final View viewLastItem;

  private HolderMediaBoxBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSetting, @NonNull TextView tvTitleMediaBox,
      @NonNull LinearLayout viewFirstItem, @NonNull View viewLastItem) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.tvTitleMediaBox = tvTitleMediaBox;
    this.viewFirstItem = viewFirstItem;
    this.viewLastItem = viewLastItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMediaBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMediaBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root gets matching layout params and root
    // still refers to the layout's own top view.
    View root = inflater.inflate(AppResources.layout.holder_media_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMediaBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id.
    missingId: {
      id = AppResources.id.ivSetting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleMediaBox;
      TextView tvTitleMediaBox = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMediaBox == null) {
        break missingId;
      }

      id = AppResources.id.viewFirstItem;
      LinearLayout viewFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstItem == null) {
        break missingId;
      }

      id = AppResources.id.viewLastItem;
      View viewLastItem = ViewBindings.findChildViewById(rootView, id);
      if (viewLastItem == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. The cast requires a LinearLayout
      // root.
      return new HolderMediaBoxBinding((LinearLayout) rootView, ivSetting, tvTitleMediaBox,
          viewFirstItem, viewLastItem);
    }
    // The resource name keeps the entry, such as id/viewLastItem, so the message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
