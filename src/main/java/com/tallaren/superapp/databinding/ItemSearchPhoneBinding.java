/*
 * Binds the phone-search row. Its RelativeLayout root contains a TextView named btnSearch, a
 * ReengSearchView input, two image views, a LinearLayout container, a text view and an
 * EllipsisTextView. inflate produces the view tree from its layout and calls bind, which checks
 * seven child IDs in order and throws with the first one not found. The root is exposed twice,
 * through getRoot and as rootSearch, and both refer to the same view object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ReengSearchView;

public final class ItemSearchPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ReengSearchView etSearch;

  @NonNull
  public final AppCompatImageView ivKeyboard;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Same object as rootView, assigned in bind by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rootSearch;

  @NonNull
  public final TextView tvSearchTo;

  @NonNull
  public final EllipsisTextView tvSmsOutTo;

  /**
   * Argument order matches the field order; rootView and rootSearch receive the same view.
   */
  private ItemSearchPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSearch,
      @NonNull ReengSearchView etSearch, @NonNull AppCompatImageView ivKeyboard,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rootSearch, @NonNull TextView tvSearchTo,
      @NonNull EllipsisTextView tvSmsOutTo) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.ivKeyboard = ivKeyboard;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.rootSearch = rootSearch;
    this.tvSearchTo = tvSearchTo;
    this.tvSmsOutTo = tvSmsOutTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row; the parent, if any, only shapes
    // its layout params.
    View root = inflater.inflate(AppResources.layout.item_search_phone, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = AppResources.id.btnSearch;
      TextView btnSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = AppResources.id.etSearch;
      // The cast requires a ReengSearchView under etSearch; a plain widget under that ID throws
      // ClassCastException.
      ReengSearchView etSearch = (ReengSearchView) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = AppResources.id.iv_keyboard;
      AppCompatImageView ivKeyboard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = AppResources.id.ivSearch;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = AppResources.id.llSearch;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // No lookup is made here, so this step cannot take the error path; the cast needs the root
      // to be a RelativeLayout.
      RelativeLayout rootSearch = (RelativeLayout) rootView;

      id = AppResources.id.tvSearchTo;
      TextView tvSearchTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTo == null) {
        break missingId;
      }

      id = AppResources.id.tv_sms_out_to;
      EllipsisTextView tvSmsOutTo = (EllipsisTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmsOutTo == null) {
        break missingId;
      }

      return new ItemSearchPhoneBinding((RelativeLayout) rootView, btnSearch, etSearch, ivKeyboard,
          ivSearch, llSearch, rootSearch, tvSearchTo, tvSmsOutTo);
    }
    // id still holds the failed lookup. For example, if iv_keyboard is absent the message names
    // iv_keyboard, and ivSearch, llSearch, tvSearchTo and tv_sms_out_to are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
