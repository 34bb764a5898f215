/*
 * Gives typed access to the RelativeLayout root of the fragment_setting_translation layout and its
 * eight required child views. Both inflate overloads end in bind, which looks up each child by id
 * and only then calls the private constructor, so an instance exists only when every child was
 * found. A missing child ends bind with a NullPointerException that names that child's resource.
 * After that the fields never change, and callers use them in place of repeated findViewById
 * calls.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentSettingTranslationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by bind and never null afterwards. The same holds for every public view field below.
   */
  @NonNull
  public final AppCompatImageView buttonFixed;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout layoutActionBar;

  @NonNull
  public final View line;

  @NonNull
  public final ListView listLanguage;

  @NonNull
  public final ProgressLoading progressLoading;

  @NonNull
  public final TextView tvDesTranslate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSettingTranslationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonFixed, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout layoutActionBar, @NonNull View line, @NonNull ListView listLanguage,
      @NonNull ProgressLoading progressLoading, @NonNull TextView tvDesTranslate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonFixed = buttonFixed;
    this.ivBack = ivBack;
    this.layoutActionBar = layoutActionBar;
    this.line = line;
    this.listLanguage = listLanguage;
    this.progressLoading = progressLoading;
    this.tvDesTranslate = tvDesTranslate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot derive layout params from the root's layout attributes,
    // so the root has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view stays the layout root even when a parent is given,
    // while the parent is still used for layout params. The addView below attaches it without
    // changing what bind receives.
    View root = inflater.inflate(AppResources.layout.fragment_setting_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingTranslationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // The lookups run in this fixed order, and only the first missing child is reported.
      id = AppResources.id.button_fixed;
      // findChildViewById searches the views under rootView, not rootView itself. Its result is
      // cast to the declared type, so a view with this id but another class throws a
      // ClassCastException.
      AppCompatImageView buttonFixed = ViewBindings.findChildViewById(rootView, id);
      if (buttonFixed == null) {
        break missingId;
      }

      id = AppResources.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.layout_action_bar;
      LinearLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.list_language;
      ListView listLanguage = ViewBindings.findChildViewById(rootView, id);
      if (listLanguage == null) {
        break missingId;
      }

      id = AppResources.id.progress_loading;
      ProgressLoading progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.id.tvDesTranslate;
      TextView tvDesTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTranslate == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a RelativeLayout for this
      // cast to pass.
      return new FragmentSettingTranslationBinding((RelativeLayout) rootView, buttonFixed, ivBack,
          layoutActionBar, line, listLanguage, progressLoading, tvDesTranslate, tvTitle);
    }
    // getResourceName turns the failed id into a package:type/entry string. For example, it ends
    // in id/tv_title when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
