/*
 * Binds a home-tab configuration row made of a shortcut button image, a handle image, a
 * SwitchButton and two texts. inflate builds the layout and passes it to bind, which finds all
 * five children below a RelativeLayout root. bind then stores them through the private
 * constructor, and getRoot returns that root. Unlike the other bindings here, this one has no
 * field aliasing the root.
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
import com.tallaren.superapp.v5.widget.SwitchButton;

public final class HolderConfigTabHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnAddShortCut;

  @NonNull
  public final AppCompatImageView ivHandler;

  /**
   * Declared as SwitchButton even though its name suggests an image. The view under ivSelected
   * must be a SwitchButton or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton ivSelected;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private HolderConfigTabHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnAddShortCut, @NonNull AppCompatImageView ivHandler,
      @NonNull SwitchButton ivSelected, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddShortCut = btnAddShortCut;
    this.ivHandler = ivHandler;
    this.ivSelected = ivSelected;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderConfigTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderConfigTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters during inflation. Attaching happens in
    // the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_config_tab_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderConfigTabHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = AppResources.id.btnAddShortCut;
      AppCompatImageView btnAddShortCut = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShortCut == null) {
        break missingId;
      }

      id = AppResources.id.ivHandler;
      AppCompatImageView ivHandler = ViewBindings.findChildViewById(rootView, id);
      if (ivHandler == null) {
        break missingId;
      }

      id = AppResources.id.ivSelected;
      SwitchButton ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = AppResources.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The title is looked up by the tvTitle entry, a different named ID from the tv_title entry
      // the other row bindings use. A layout that uses tv_title for this text would fail here and
      // be reported as tvTitle.
      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only now, after all five lookups succeed. A root that is not a
      // RelativeLayout therefore throws ClassCastException rather than the missing-view exception.
      return new HolderConfigTabHomeBinding((RelativeLayout) rootView, btnAddShortCut, ivHandler,
          ivSelected, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric ID of the first failed lookup into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
