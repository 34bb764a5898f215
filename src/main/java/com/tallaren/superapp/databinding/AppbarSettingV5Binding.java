/*
 * Binds the settings app bar layout, whose root is an AppBarLayout, to typed references for its
 * toolbar, its title text and two icons. The inflate overloads inflate the layout and pass it to
 * bind, which looks up each child by id and throws, naming the first one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tallaren.superapp.AppResources;

public final class AppbarSettingV5Binding implements ViewBinding {
  private final AppBarLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself into this field rather than
   * looking it up.
   */
  public final AppBarLayout appBar;

  public final AppCompatImageView icBackToolbar;

  public final AppCompatImageView icOption;

  public final Toolbar toolbar;

  public final AppCompatTextView txtTitleToolbar;

  private AppbarSettingV5Binding(AppBarLayout rootView, AppBarLayout appBar,
      AppCompatImageView icBackToolbar, AppCompatImageView icOption,
      Toolbar toolbar, AppCompatTextView txtTitleToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.icBackToolbar = icBackToolbar;
    this.icOption = icOption;
    this.toolbar = toolbar;
    this.txtTitleToolbar = txtTitleToolbar;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static AppbarSettingV5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppbarSettingV5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment is done by addView only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.appbar_setting_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppbarSettingV5Binding bind(View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and before id is assigned, so a root that is not an
      // AppBarLayout fails here with ClassCastException instead of the missing-view message.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = AppResources.id.icBackToolbar;
      AppCompatImageView icBackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (icBackToolbar == null) {
        break missingId;
      }

      id = AppResources.id.icOption;
      AppCompatImageView icOption = ViewBindings.findChildViewById(rootView, id);
      if (icOption == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.id.txtTitleToolbar;
      AppCompatTextView txtTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleToolbar == null) {
        break missingId;
      }

      return new AppbarSettingV5Binding((AppBarLayout) rootView, appBar, icBackToolbar, icOption,
          toolbar, txtTitleToolbar);
    }
    // Runs only after a break, so id holds the first of icBackToolbar, icOption, toolbar and
    // txtTitleToolbar that was absent, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
