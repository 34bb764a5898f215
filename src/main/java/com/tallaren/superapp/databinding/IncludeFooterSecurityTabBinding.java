/*
 * Gives typed access to a footer layout made of three numbered actions, each with a LinearLayout,
 * an AppCompatImageView and a TextView sharing a 01, 02 or 03 suffix. Either inflate overload ends
 * in bind, which resolves all nine children by id, casts the root to LinearLayout and builds the
 * binding through the private constructor. Only bind constructs instances, after each lookup
 * returned non-null, so the nine public fields are never null; the root itself is reachable only
 * through getRoot.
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

import com.tallaren.superapp.R;

public final class IncludeFooterSecurityTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonActionFooter01;

  @NonNull
  public final LinearLayout buttonActionFooter02;

  @NonNull
  public final LinearLayout buttonActionFooter03;

  @NonNull
  public final AppCompatImageView iconActionFooter01;

  @NonNull
  public final AppCompatImageView iconActionFooter02;

  @NonNull
  public final AppCompatImageView iconActionFooter03;

  @NonNull
  public final TextView tvTitleActionFooter01;

  @NonNull
  public final TextView tvTitleActionFooter02;

  @NonNull
  public final TextView tvTitleActionFooter03;

  /**
   * Parameters are grouped by kind, not by action, and three share each type; the order must match
   * the new call in bind, or one action's fields get another's views without a compile error.
   */
  private IncludeFooterSecurityTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonActionFooter01, @NonNull LinearLayout buttonActionFooter02,
      @NonNull LinearLayout buttonActionFooter03, @NonNull AppCompatImageView iconActionFooter01,
      @NonNull AppCompatImageView iconActionFooter02,
      @NonNull AppCompatImageView iconActionFooter03, @NonNull TextView tvTitleActionFooter01,
      @NonNull TextView tvTitleActionFooter02, @NonNull TextView tvTitleActionFooter03) {
    this.rootView = rootView;
    this.buttonActionFooter01 = buttonActionFooter01;
    this.buttonActionFooter02 = buttonActionFooter02;
    this.buttonActionFooter03 = buttonActionFooter03;
    this.iconActionFooter01 = iconActionFooter01;
    this.iconActionFooter02 = iconActionFooter02;
    this.iconActionFooter03 = iconActionFooter03;
    this.tvTitleActionFooter01 = tvTitleActionFooter01;
    this.tvTitleActionFooter02 = tvTitleActionFooter02;
    this.tvTitleActionFooter03 = tvTitleActionFooter03;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached with no parent; the caller attaches getRoot wherever the footer
   * belongs.
   */
  @NonNull
  public static IncludeFooterSecurityTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFooterSecurityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view as the footer's own root; the parent,
    // if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.include_footer_security_tab, parent, false);
    // Calls addView on parent, so a true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFooterSecurityTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // break leaves the block with id set to the lookup that just failed, skipping the return.
    missingId: {
      // Checks follow kind order (all buttons, then icons, then titles), so if
      // icon_action_footer_02 and tv_title_action_footer_01 are both missing, the icon is reported
      // because it is checked first.
      id = R.id.button_action_footer_01;
      LinearLayout buttonActionFooter01 = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFooter01 == null) {
        break missingId;
      }

      id = R.id.button_action_footer_02;
      LinearLayout buttonActionFooter02 = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFooter02 == null) {
        break missingId;
      }

      id = R.id.button_action_footer_03;
      LinearLayout buttonActionFooter03 = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionFooter03 == null) {
        break missingId;
      }

      id = R.id.icon_action_footer_01;
      AppCompatImageView iconActionFooter01 = ViewBindings.findChildViewById(rootView, id);
      if (iconActionFooter01 == null) {
        break missingId;
      }

      id = R.id.icon_action_footer_02;
      AppCompatImageView iconActionFooter02 = ViewBindings.findChildViewById(rootView, id);
      if (iconActionFooter02 == null) {
        break missingId;
      }

      id = R.id.icon_action_footer_03;
      AppCompatImageView iconActionFooter03 = ViewBindings.findChildViewById(rootView, id);
      if (iconActionFooter03 == null) {
        break missingId;
      }

      id = R.id.tv_title_action_footer_01;
      TextView tvTitleActionFooter01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActionFooter01 == null) {
        break missingId;
      }

      id = R.id.tv_title_action_footer_02;
      TextView tvTitleActionFooter02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActionFooter02 == null) {
        break missingId;
      }

      id = R.id.tv_title_action_footer_03;
      TextView tvTitleActionFooter03 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActionFooter03 == null) {
        break missingId;
      }

      // Casting happens last; a root that is not a LinearLayout throws ClassCastException even
      // when every child was found.
      return new IncludeFooterSecurityTabBinding((LinearLayout) rootView, buttonActionFooter01,
          buttonActionFooter02, buttonActionFooter03, iconActionFooter01, iconActionFooter02,
          iconActionFooter03, tvTitleActionFooter01, tvTitleActionFooter02, tvTitleActionFooter03);
    }
    // Builds a name like "com.tallaren.superapp:id/icon_action_footer_03" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
