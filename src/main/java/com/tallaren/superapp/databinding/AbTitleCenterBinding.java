/*
 * Binds the centered-title action bar: an agree text, a back button and a title inside a
 * RelativeLayout root. Every way of building one goes through bind, which requires all three
 * children and throws otherwise, so callers can use the public fields without null checks.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class AbTitleCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView abAgreeText;

  @NonNull
  public final AppCompatImageView abBackBtn;

  @NonNull
  public final EllipsisTextView abTitle;

  private AbTitleCenterBinding(@NonNull RelativeLayout rootView, @NonNull TextView abAgreeText,
      @NonNull AppCompatImageView abBackBtn, @NonNull EllipsisTextView abTitle) {
    this.rootView = rootView;
    this.abAgreeText = abAgreeText;
    this.abBackBtn = abBackBtn;
    this.abTitle = abTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbTitleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbTitleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own root. parent only adds
    // layout parameters here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.ab_title_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbTitleCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The order ab_agree_text, ab_back_btn, ab_title decides which id is reported when several are
    // absent. With both ab_agree_text and ab_title gone, the error names ab_agree_text.
    missingId: {
      id = AppResources.id.ab_agree_text;
      TextView abAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (abAgreeText == null) {
        break missingId;
      }

      id = AppResources.id.ab_back_btn;
      AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackBtn == null) {
        break missingId;
      }

      id = AppResources.id.ab_title;
      EllipsisTextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new AbTitleCenterBinding((RelativeLayout) rootView, abAgreeText, abBackBtn, abTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
