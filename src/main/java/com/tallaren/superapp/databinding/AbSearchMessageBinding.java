/*
 * Binds the search-message action bar: back and search buttons, a title, and a detail layout, all
 * under a RelativeLayout root. bind finds the three children by id and takes the detail layout
 * from the root itself. Both inflate overloads pass their result to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class AbSearchMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView abBackBtn;

  /**
   * Same object as rootView, since bind assigns the root to it instead of searching for it.
   */
  @NonNull
  public final RelativeLayout abDetail;

  @NonNull
  public final AppCompatImageView abSearchBtn;

  @NonNull
  public final EllipsisTextView abTitle;

  private AbSearchMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView abBackBtn, @NonNull RelativeLayout abDetail,
      @NonNull AppCompatImageView abSearchBtn, @NonNull EllipsisTextView abTitle) {
    this.rootView = rootView;
    this.abBackBtn = abBackBtn;
    this.abDetail = abDetail;
    this.abSearchBtn = abSearchBtn;
    this.abTitle = abTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbSearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbSearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind needs. A true
    // attachToParent requires a non-null parent for the addView that follows.
    View root = inflater.inflate(AppResources.layout.ab_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbSearchMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block sends every failed lookup to one error path, where id still holds the id
    // that failed.
    missingId: {
      id = AppResources.id.ab_back_btn;
      AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackBtn == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the detail layout is taken from the
      // root directly. This step sets no id and can fail only through the cast.
      RelativeLayout abDetail = (RelativeLayout) rootView;

      id = AppResources.id.ab_search_btn;
      AppCompatImageView abSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (abSearchBtn == null) {
        break missingId;
      }

      id = AppResources.id.ab_title;
      EllipsisTextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      // Reached only when the three lookups succeeded; rootView is passed twice, as the root and
      // as abDetail.
      return new AbSearchMessageBinding((RelativeLayout) rootView, abBackBtn, abDetail, abSearchBtn,
          abTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
